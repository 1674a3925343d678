/*
 * Holds the views of the theme setting layout: a ScrollView root and eighteen required TextViews.
 * Most fields come in sets named after one id prefix with _hide, _show and _title endings, and a
 * few stand alone, such as light_container, night_container and switch_system. inflate builds the
 * tree from the layout resource and passes it to bind, which can also take a tree inflated
 * elsewhere. bind finds all eighteen children in a fixed order and builds an instance only if none
 * is missing. Otherwise it throws with the resource name of the first missing id, so any returned
 * instance has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_theme_setting.xml (the form view binding generates: one field per view with an id). */
public final class ThemeSettingBinding implements ViewBinding {

    /**
     * Returned through getRoot with the narrower ScrollView type.
     */
    @NonNull
    private final android.widget.ScrollView rootView;

    @NonNull
    public final android.widget.TextView aiHide;

    @NonNull
    public final android.widget.TextView aiShow;

    @NonNull
    public final android.widget.TextView aiTitle;

    @NonNull
    public final android.widget.TextView customStatusBarLeft;

    @NonNull
    public final android.widget.TextView customStatusBarRight;

    @NonNull
    public final android.widget.TextView customStatusBarTitle;

    @NonNull
    public final android.widget.TextView floatBallHide;

    @NonNull
    public final android.widget.TextView floatBallShow;

    @NonNull
    public final android.widget.TextView floatBallTitle;

    @NonNull
    public final android.widget.TextView fullScreenHide;

    @NonNull
    public final android.widget.TextView fullScreenShow;

    @NonNull
    public final android.widget.TextView fullScreenTitle;

    @NonNull
    public final android.widget.TextView hardDecoderHide;

    @NonNull
    public final android.widget.TextView hardDecoderShow;

    @NonNull
    public final android.widget.TextView lightContainer;

    @NonNull
    public final android.widget.TextView lightNightTitle;

    @NonNull
    public final android.widget.TextView nightContainer;

    @NonNull
    public final android.widget.TextView switchSystem;

    /**
     * Assigns the nineteen views in parameter order with no checks; passing views out of order
     * would silently bind the wrong views to these fields, so bind keeps the order matched.
     */
    public ThemeSettingBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.TextView aiHide, @NonNull android.widget.TextView aiShow, @NonNull android.widget.TextView aiTitle, @NonNull android.widget.TextView customStatusBarLeft, @NonNull android.widget.TextView customStatusBarRight, @NonNull android.widget.TextView customStatusBarTitle, @NonNull android.widget.TextView floatBallHide, @NonNull android.widget.TextView floatBallShow, @NonNull android.widget.TextView floatBallTitle, @NonNull android.widget.TextView fullScreenHide, @NonNull android.widget.TextView fullScreenShow, @NonNull android.widget.TextView fullScreenTitle, @NonNull android.widget.TextView hardDecoderHide, @NonNull android.widget.TextView hardDecoderShow, @NonNull android.widget.TextView lightContainer, @NonNull android.widget.TextView lightNightTitle, @NonNull android.widget.TextView nightContainer, @NonNull android.widget.TextView switchSystem) {
        this.rootView = rootView;
        this.aiHide = aiHide;
        this.aiShow = aiShow;
        this.aiTitle = aiTitle;
        this.customStatusBarLeft = customStatusBarLeft;
        this.customStatusBarRight = customStatusBarRight;
        this.customStatusBarTitle = customStatusBarTitle;
        this.floatBallHide = floatBallHide;
        this.floatBallShow = floatBallShow;
        this.floatBallTitle = floatBallTitle;
        this.fullScreenHide = fullScreenHide;
        this.fullScreenShow = fullScreenShow;
        this.fullScreenTitle = fullScreenTitle;
        this.hardDecoderHide = hardDecoderHide;
        this.hardDecoderShow = hardDecoderShow;
        this.lightContainer = lightContainer;
        this.lightNightTitle = lightNightTitle;
        this.nightContainer = nightContainer;
        this.switchSystem = switchSystem;
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params for the root; attaching is left to
        // the step below.
        View root = inflater.inflate(R.layout.layout_fragment_theme_setting, parent, false);
        // When attachToParent is true, parent is dereferenced, so it must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // code below.
        missingId: {
            // Lookups run in alphabetical order of id name, from ai_hide through switch_system,
            // and stop at the first miss; a tree lacking both float_ball_show and night_container
            // reports float_ball_show.
            id = R.id.ai_hide;
            android.widget.TextView aiHide = ViewBindings.findChildViewById(rootView, id);
            if (aiHide == null) {
                break missingId;
            }
            id = R.id.ai_show;
            android.widget.TextView aiShow = ViewBindings.findChildViewById(rootView, id);
            if (aiShow == null) {
                break missingId;
            }
            id = R.id.ai_title;
            android.widget.TextView aiTitle = ViewBindings.findChildViewById(rootView, id);
            if (aiTitle == null) {
                break missingId;
            }
            id = R.id.custom_status_bar_left;
            android.widget.TextView customStatusBarLeft = ViewBindings.findChildViewById(rootView, id);
            if (customStatusBarLeft == null) {
                break missingId;
            }
            id = R.id.custom_status_bar_right;
            android.widget.TextView customStatusBarRight = ViewBindings.findChildViewById(rootView, id);
            if (customStatusBarRight == null) {
                break missingId;
            }
            id = R.id.custom_status_bar_title;
            android.widget.TextView customStatusBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (customStatusBarTitle == null) {
                break missingId;
            }
            id = R.id.float_ball_hide;
            android.widget.TextView floatBallHide = ViewBindings.findChildViewById(rootView, id);
            if (floatBallHide == null) {
                break missingId;
            }
            id = R.id.float_ball_show;
            android.widget.TextView floatBallShow = ViewBindings.findChildViewById(rootView, id);
            if (floatBallShow == null) {
                break missingId;
            }
            id = R.id.float_ball_title;
            android.widget.TextView floatBallTitle = ViewBindings.findChildViewById(rootView, id);
            if (floatBallTitle == null) {
                break missingId;
            }
            // After the float_ball set comes the full_screen set, since float sorts before full.
            id = R.id.full_screen_hide;
            android.widget.TextView fullScreenHide = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenHide == null) {
                break missingId;
            }
            id = R.id.full_screen_show;
            android.widget.TextView fullScreenShow = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenShow == null) {
                break missingId;
            }
            id = R.id.full_screen_title;
            android.widget.TextView fullScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenTitle == null) {
                break missingId;
            }
            id = R.id.hard_decoder_hide;
            android.widget.TextView hardDecoderHide = ViewBindings.findChildViewById(rootView, id);
            if (hardDecoderHide == null) {
                break missingId;
            }
            id = R.id.hard_decoder_show;
            android.widget.TextView hardDecoderShow = ViewBindings.findChildViewById(rootView, id);
            if (hardDecoderShow == null) {
                break missingId;
            }
            // light_container is looked up before light_night_title because container sorts before
            // night.
            id = R.id.light_container;
            android.widget.TextView lightContainer = ViewBindings.findChildViewById(rootView, id);
            if (lightContainer == null) {
                break missingId;
            }
            id = R.id.light_night_title;
            android.widget.TextView lightNightTitle = ViewBindings.findChildViewById(rootView, id);
            if (lightNightTitle == null) {
                break missingId;
            }
            id = R.id.night_container;
            android.widget.TextView nightContainer = ViewBindings.findChildViewById(rootView, id);
            if (nightContainer == null) {
                break missingId;
            }
            // This last lookup is the only one left once seventeen have passed; if only
            // switch_system is missing, it is the one named in the error.
            id = R.id.switch_system;
            android.widget.TextView switchSystem = ViewBindings.findChildViewById(rootView, id);
            if (switchSystem == null) {
                break missingId;
            }
            // Each found view is passed in the same order as the constructor parameters; the root
            // cast throws ClassCastException when the tree's root is not a ScrollView.
            return new ThemeSettingBinding((android.widget.ScrollView) rootView, aiHide, aiShow, aiTitle, customStatusBarLeft, customStatusBarRight, customStatusBarTitle, floatBallHide, floatBallShow, floatBallTitle, fullScreenHide, fullScreenShow, fullScreenTitle, hardDecoderHide, hardDecoderShow, lightContainer, lightNightTitle, nightContainer, switchSystem);
        }
        // getResourceName turns the id that failed into its full resource name for the exception
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
