package com.drarotia.launcher.main.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.media.WheelSnapRunnable;

/**
 * A vertical picker wheel of rows itemHeight tall. When a fling or drag ends, scrollerTask
 * (WheelSnapRunnable) polls every checkDelay ms until the scroll stops, then snaps to the nearest
 * row and sets selectedIndex (offset + row).
 */
public class WheelView extends ScrollView {
    public int lastScrollY;
    public int itemHeight;
    public int selectedIndex;
    public int offset;
    public long checkDelay = 50;
    public final Runnable scrollerTask = new WheelSnapRunnable(this);

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && itemHeight > 0) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, checkDelay);
        }
        return super.onTouchEvent(ev);
    }
}
