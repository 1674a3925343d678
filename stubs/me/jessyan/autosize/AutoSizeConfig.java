// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): the adaptation settings (axis, font scale, screen size, listener).
package me.jessyan.autosize;

/**
 * The design size comes from the application's manifest meta-data "design_width_in_dp" and
 * "design_height_in_dp" (read by AutoSize on first use); the screen size is what setScreenWidth /
 * setScreenHeight last gave, or the display's real size while they are unset.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    boolean baseOnWidth = true;
    boolean excludeFontScale;
    boolean log;
    onAdaptListener adaptListener;
    int screenWidth;
    int screenHeight;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** true: the density follows the screen width; false: the screen height. */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    /** true: text ignores the system font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.adaptListener = listener;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }
}
