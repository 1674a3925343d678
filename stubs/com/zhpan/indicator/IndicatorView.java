/*
 * Stand-in for the zhpan ViewPagerIndicator library: ViewPagerIndicator (com.zhpan.indicator) is
 * not served by any registry here, so this is a small working replacement with only the members
 * the app calls. It draws one slider per page of a ViewPager2 and follows the pager's position.
 */
package com.zhpan.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

/**
 * Draws options.pageSize sliders in a row: the checked one in checkedColor and checkedSliderWidth,
 * the others in normalColor and normalSliderWidth, sliderGap apart. Style 0 draws circles, style
 * 2 plain rectangles and style 4 rounded ones. In slide modes 4 and 5 the width and color move
 * between the current and the next slider as the page is dragged. Only the horizontal orientation
 * (0), the one the app uses, is drawn.
 */
public class IndicatorView extends View {
    public final IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final RectF rect = new RectF();
    private ViewPager2 viewPager;
    private RecyclerView.Adapter<?> observedAdapter;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mIndicatorOptions.currentPosition = position;
            mIndicatorOptions.slideProgress = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            if (mIndicatorOptions.slideMode != 4 && mIndicatorOptions.slideMode != 5) {
                mIndicatorOptions.currentPosition = position;
                mIndicatorOptions.slideProgress = 0f;
                invalidate();
            }
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshPageSize();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshPageSize();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshPageSize();
        }
    };

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorOptions.normalSliderWidth = 8 * density;
        mIndicatorOptions.checkedSliderWidth = 8 * density;
        mIndicatorOptions.sliderGap = 8 * density;
    }

    /**
     * This stub only stores the orientation; the library also lays sliders out vertically or right
     * to left.
     */
    public void setOrientation(int orientation) {
        mIndicatorOptions.orientation = orientation;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.normalColor = normalColor;
        mIndicatorOptions.checkedColor = checkedColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        mIndicatorOptions.normalSliderWidth = normalWidth;
        mIndicatorOptions.checkedSliderWidth = checkedWidth;
    }

    public void setSliderHeight(float sliderHeight) {
        mIndicatorOptions.sliderHeight = sliderHeight;
    }

    /**
     * In this stub, smooth (2) and worm (3) get no drag animation and just jump on page selection,
     * unlike the library, where the checked slider travels while the page is dragged.
     */
    public void setSlideMode(int slideMode) {
        mIndicatorOptions.slideMode = slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        mIndicatorOptions.indicatorStyle = indicatorStyle;
    }

    /**
     * Follows pager: one slider per adapter item, moved as pages are selected or dragged. Calling it
     * again (for example after the pager got a new adapter) re-reads the page count.
     */
    public void setupWithViewPager(ViewPager2 pager) {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        pager.registerOnPageChangeCallback(pageCallback);
        mIndicatorOptions.currentPosition = pager.getCurrentItem();
        mIndicatorOptions.slideProgress = 0f;
        refreshPageSize();
    }

    private void refreshPageSize() {
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
        mIndicatorOptions.pageSize = adapter == null ? 0 : adapter.getItemCount();
        if (mIndicatorOptions.currentPosition >= mIndicatorOptions.pageSize) {
            mIndicatorOptions.currentPosition = Math.max(0, mIndicatorOptions.pageSize - 1);
        }
        requestLayout();
        invalidate();
    }

    private float thickness() {
        return mIndicatorOptions.indicatorStyle == 0
                ? Math.max(mIndicatorOptions.normalSliderWidth, mIndicatorOptions.checkedSliderWidth)
                : mIndicatorOptions.getSliderSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions o = mIndicatorOptions;
        int pages = o.pageSize;
        float width = pages <= 0 ? 0
                : o.checkedSliderWidth + (pages - 1) * (o.normalSliderWidth + o.sliderGap);
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(thickness()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorOptions o = mIndicatorOptions;
        if (o.pageSize <= 1) {
            return;
        }
        boolean blend = o.slideMode == 4 || o.slideMode == 5;
        float progress = blend ? o.slideProgress : 0f;
        int next = (o.currentPosition + 1) % o.pageSize;
        float height = thickness();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        float left = getPaddingLeft();
        for (int i = 0; i < o.pageSize; i++) {
            float checkedShare = i == o.currentPosition ? 1 - progress : (i == next && progress > 0 ? progress : 0);
            float width = o.normalSliderWidth + (o.checkedSliderWidth - o.normalSliderWidth) * checkedShare;
            paint.setColor((Integer) argbEvaluator.evaluate(checkedShare, o.normalColor, o.checkedColor));
            rect.set(left, top, left + width, top + height);
            switch (o.indicatorStyle) {
                case 0:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(width, height) / 2, paint);
                    break;
                case 2:
                    canvas.drawRect(rect, paint);
                    break;
                default:
                    canvas.drawRoundRect(rect, height / 2, height / 2, paint);
                    break;
            }
            left += width + o.sliderGap;
        }
    }
}
