/*
 * Stand-in for the zhpan ViewPagerIndicator library (com.zhpan.indicator), which no registry here
 * serves: the option holder that IndicatorView draws from, with only the members the app uses.
 */
package com.zhpan.indicator.option;

/**
 * What an IndicatorView draws. Styles: 0 circle, 2 dash, 4 round rect. Slide modes: 0 normal,
 * 2 smooth, 3 worm, 4 scale, 5 color (4 and 5 blend the colors while a page is dragged).
 */
public class IndicatorOptions {
    public int orientation;
    public int indicatorStyle;
    public int slideMode;
    public int pageSize;
    public int normalColor = 0xFF8C8C8C;
    public int checkedColor = 0xFF6C6D72;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public float sliderGap;
    public float sliderHeight;
    public int currentPosition;
    public float slideProgress;

    /**
     * The slider's thickness: sliderHeight when set, otherwise half the normal width.
     */
    public float getSliderSize() {
        return sliderHeight > 0 ? sliderHeight : normalSliderWidth / 2;
    }
}
