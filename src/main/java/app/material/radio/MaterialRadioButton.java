/*
 * A radio button that reads Material attributes at construction and can tint its button with
 * colors from the current theme. The constructor wraps the context in the Material theme overlay,
 * applies an explicit buttonTint if one is set, and records useMaterialThemeColors. The theme tint
 * itself is applied on attach or through the setter. That tint list is built lazily the first time
 * it is needed and kept in tintList.
 */
package app.material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {

    public static final int defaultStyle = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Rows are matched in order and the first match wins. A negative id means the state must be
     * absent. The row order must stay aligned with the colors array built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] stateColorSpecs = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attr) {
        super(MaterialThemeOverlay.wrap(context, attr, R.attr.radioButtonStyle, defaultStyle), attr, R.attr.radioButtonStyle);
        TypedArray typedArray;
        Context context1 = this.getContext();
        int[] styleable = R.styleable.MaterialRadioButton;
        int styleAttr = R.attr.radioButtonStyle;
        typedArray = ThemeEnforcement.obtainStyledAttributes(context1, attr, styleable, styleAttr, defaultStyle);
        int tintIndex = R.styleable.MaterialRadioButton_buttonTint;
        // Only an explicit buttonTint attribute replaces the tint; without one, the tint the
        // button already has is left as it is.
        if (typedArray.hasValue(tintIndex)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context1, typedArray, tintIndex));
        }
        useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        typedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            // Colors come from the theme of this view's context, which the constructor wrapped
            // with the Material overlay.
            int radioThemeColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int radioErrorThemeColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int radioColorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // layer draws the second color over the surface at the given alpha. Enabled and
            // checked gets the full activated color; enabled and unchecked gets colorOnSurface at
            // 54 percent; both disabled states get colorOnSurface at 38 percent.
            int disabledColor = MaterialColors.layer(radioColorSurface, radioThemeColor, 1f);
            int disabledColor1 = MaterialColors.layer(radioColorSurface, radioErrorThemeColor, 0.54f);
            int disabledColor2 = MaterialColors.layer(radioColorSurface, radioErrorThemeColor, 0.38f);
            int disabledColor3 = MaterialColors.layer(radioColorSurface, radioErrorThemeColor, 0.38f);
            int[] colors = new int[]{disabledColor, disabledColor1, disabledColor2, disabledColor3};
            // The list is cached in tintList, so later calls return the same colors without
            // resolving the theme again.
            this.tintList = new ColorStateList(stateColorSpecs, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is read in the constructor, but the theme tint is applied only here. It is
        // skipped when a button tint is already set.
        if (useMaterialThemeColors &&
                CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears any button tint, including one set through buttonTint, not only the
     * theme tint.
     */
    public void setUseMaterialThemeColors(boolean useThemeColors) {
        this.useMaterialThemeColors = useThemeColors;
        CompoundButtonCompat.setButtonTintList(this,
                useThemeColors ?
                        this.getMaterialThemeColorsTintList() :
                        null
        );
    }
}
