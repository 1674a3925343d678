package app.material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.s_2;

import app.res.MaterialAttrs;
import app.res.MaterialStyleables;
import app.res.MaterialStyles;

import overlay.ThemeOverlayWrapper;
import resources.ResourceUtils;
import theme.ThemeColors;

public final class MaterialRadioButton extends s_2 {

    public static final int defaultStyle = MaterialStyles.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Row order must match the colors array built in getMaterialThemeColorsTintList:
     * enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked.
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
        // The themed wrapper is passed to super, so getContext() below returns it. Attributes are
        // then resolved against the overlay.
        super(ThemeOverlayWrapper.wrap(context, attr, MaterialAttrs.radioButtonStyle, defaultStyle), attr, MaterialAttrs.radioButtonStyle);
        TypedArray typedArray;
        Context context1 = this.getContext();
        int[] styleable = MaterialStyleables.MaterialRadioButton;
        int styleAttr = MaterialAttrs.radioButtonStyle;
        typedArray = com.google.android.material.internal.k_2.d(context1, attr, styleable, styleAttr, defaultStyle);
        int tintIndex = MaterialStyleables.MaterialRadioButton_buttonTint;
        // buttonTint is applied only when the XML sets it.
        if (typedArray.hasValue(tintIndex)) {
            androidx.core.widget.b_2.a_2.c(this, ResourceUtils.getColorStateList(context1, typedArray, tintIndex));
        }
        useMaterialThemeColors = typedArray.getBoolean(MaterialStyleables.MaterialRadioButton_useMaterialThemeColors, false);
        // The array is recycled here and must not be read afterwards.
        typedArray.recycle();
    }

    /**
     * Built once and cached in tintList, so colors resolved from the theme are not re-read on
     * later calls.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int radioThemeColor = ThemeColors.resolveColor(MaterialAttrs.colorControlActivated, this);
            int radioErrorThemeColor = ThemeColors.resolveColor(MaterialAttrs.colorOnSurface, this);
            int radioColorSurface = ThemeColors.resolveColor(MaterialAttrs.colorSurface, this);
            // Alphas pair with stateColorSpecs by index: 1 for enabled+checked, 0.54 for
            // enabled+unchecked, 0.38 for both disabled rows.
            int disabledColor = ThemeColors.layerColor(radioColorSurface, 1f, radioThemeColor);
            int disabledColor1 = ThemeColors.layerColor(radioColorSurface, 0.54f, radioErrorThemeColor);
            int disabledColor2 = ThemeColors.layerColor(radioColorSurface, 0.38f, radioErrorThemeColor);
            int disabledColor3 = ThemeColors.layerColor(radioColorSurface, 0.38f, radioErrorThemeColor);
            int[] colors = new int[]{disabledColor, disabledColor1, disabledColor2, disabledColor3};
            this.tintList = new ColorStateList(stateColorSpecs, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is read in the constructor, but the theme tint is applied only here. It is
        // skipped when a_2.a(this) returns non-null.
        if (useMaterialThemeColors &&
                androidx.core.widget.b_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useThemeColors) {
        this.useMaterialThemeColors = useThemeColors;
        // false passes null to the same call that applies buttonTint.
        androidx.core.widget.b_2.a_2.c(this,
                useThemeColors ?
                        this.getMaterialThemeColorsTintList() :
                        null
        );
    }
}
