package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lyric.LyricGestureListener;
import app.lyric.LyricOffsetProperty;
import app.lyric.LyricProgressProperty;
import app.lyric.ScrollToPositionTask;

/**
 * The music plugin's lyric view: the lines of the current song, centred, the current one
 * highlighted and kept in the middle. Playback time (updateTime) moves the current line; the user
 * may drag or fling the lines (LyricGestureListener), and 3 s after letting go the view returns to
 * the current line. scrollOffset is the distance the lines are moved up: getLineOffset(i) puts line
 * i in the middle, so later lines have smaller (more negative) offsets.
 */
public class LyricViewX extends View {
    private static final long RESUME_DELAY_MS = 3000L;

    public List<LyricLine> lyricLines = new ArrayList<>();
    public float scrollOffset;
    public int currentLine;
    public boolean isTouching;
    public boolean isScrolling;
    public boolean isFlinging;
    public float progressStart;
    public float progressEnd;
    public float progressValue;
    public float progressFraction = 1f;
    public final Scroller scroller;
    public Drawable playDrawable;
    /** Springs progressValue towards the end of the current line (LyricProgressProperty). */
    public final ProgressSpring springAnimation;

    private final SpringAnimation offsetAnimation;
    private final GestureDetector gestureDetector;
    private final TextPaint normalPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float dividerHeight;
    private int layoutWidth = -1;
    private final Runnable resumeTask = new Runnable() {
        @Override
        public void run() {
            isScrolling = false;
            scrollToLine(currentLine, true);
        }
    };

    public LyricViewX(Context context) {
        this(context, null);
    }

    public LyricViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics());
        normalPaint.setTextSize(16 * sp);
        normalPaint.setColor(Color.argb(153, 255, 255, 255));
        currentPaint.setTextSize(18 * sp);
        currentPaint.setColor(Color.WHITE);
        dividerHeight = 12 * sp;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new LyricGestureListener(this));
        offsetAnimation = new SpringAnimation(this, new LyricOffsetProperty(this), 0f);
        offsetAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY).setStiffness(SpringForce.STIFFNESS_LOW);
        springAnimation = new ProgressSpring(new SpringAnimation(this, new LyricProgressProperty(this), 0f));
    }

    /** Runs the task now on the main thread, else posts it there. */
    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public boolean hasLyrics() {
        return !lyricLines.isEmpty();
    }

    /** Replaces the lines (sorted by time) and shows the first one in the middle. */
    public void setLyricLines(List<LyricLine> lines) {
        ArrayList<LyricLine> sorted = new ArrayList<>(lines);
        Collections.sort(sorted);
        lyricLines = sorted;
        layoutWidth = -1;
        currentLine = 0;
        offsetAnimation.cancel();
        scrollOffset = hasLyrics() ? getLineOffset(0) : 0f;
        invalidate();
    }

    /**
     * Moves the highlight to the line playing at time (ms). A changed line scrolls there smoothly;
     * force jumps there at once (after new lines or a seek). Nothing moves while the user scrolls.
     */
    public void updateTime(boolean force, int time) {
        if (!hasLyrics()) {
            return;
        }
        int line = 0;
        for (int i = 0; i < lyricLines.size(); i++) {
            if (lyricLines.get(i).time <= time) {
                line = i;
            } else {
                break;
            }
        }
        progressStart = lyricLines.get(line).time;
        progressEnd = line + 1 < lyricLines.size() ? lyricLines.get(line + 1).time : progressStart;
        progressValue = Math.max(progressStart, Math.min(time, progressEnd));
        progressFraction = progressStart == progressEnd ? 1f : (progressValue - progressStart) / (progressEnd - progressStart);
        if (force || line != currentLine) {
            runOnMain(new ScrollToPositionTask(this, line, !force));
        }
    }

    public static void updateCurrentLine(LyricViewX view, int line) {
        view.currentLine = line;
        view.invalidate();
    }

    /** The line whose middle is nearest the middle of the view. */
    public static int getCenterLine(LyricViewX view) {
        int center = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < view.lyricLines.size(); i++) {
            float distance = Math.abs(view.scrollOffset - view.getLineOffset(i));
            if (distance < best) {
                best = distance;
                center = i;
            }
        }
        return center;
    }

    public void scrollToLine(int line, boolean smooth) {
        if (!hasLyrics() || isScrolling || isTouching || isFlinging) {
            return;
        }
        float target = getLineOffset(Math.max(0, Math.min(line, lyricLines.size() - 1)));
        if (smooth && isLaidOut()) {
            offsetAnimation.animateToFinalPosition(target);
        } else {
            offsetAnimation.cancel();
            scrollOffset = target;
            invalidate();
        }
    }

    /** The scrollOffset that puts the middle of the line in the middle of the view. */
    public float getLineOffset(int line) {
        ensureLayouts();
        float top = 0f;
        for (int i = 0; i < line && i < lyricLines.size(); i++) {
            top += lineHeight(lyricLines.get(i)) + dividerHeight;
        }
        if (line >= 0 && line < lyricLines.size()) {
            top += lineHeight(lyricLines.get(line)) / 2f;
        }
        return -top;
    }

    private float lineHeight(LyricLine line) {
        return line.layout == null ? normalPaint.getTextSize() : line.layout.getHeight();
    }

    private void ensureLayouts() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || width == layoutWidth) {
            return;
        }
        layoutWidth = width;
        for (LyricLine line : lyricLines) {
            line.layout = LyricLine.LyricLayoutFactory.createLayout(line.text, normalPaint, width, Layout.Alignment.ALIGN_CENTER);
            line.altLayout = LyricLine.LyricLayoutFactory.createLayout(line.text, currentPaint, width, Layout.Alignment.ALIGN_CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutWidth = -1;
        if (hasLyrics()) {
            scrollOffset = getLineOffset(currentLine);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasLyrics()) {
            return;
        }
        ensureLayouts();
        float y = getHeight() / 2f + scrollOffset;
        for (int i = 0; i < lyricLines.size(); i++) {
            LyricLine line = lyricLines.get(i);
            StaticLayout layout = i == currentLine && line.altLayout != null ? line.altLayout : line.layout;
            float height = lineHeight(line);
            if (layout != null && y + height > 0 && y < getHeight()) {
                canvas.save();
                canvas.translate(getPaddingLeft(), y + (height - layout.getHeight()) / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
            y += height + dividerHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                removeCallbacks(resumeTask);
                offsetAnimation.cancel();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (isScrolling || isFlinging) {
                    postDelayed(resumeTask, RESUME_DELAY_MS);
                }
                break;
            default:
                break;
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
        } else if (isFlinging) {
            isFlinging = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(resumeTask);
        offsetAnimation.cancel();
        super.onDetachedFromWindow();
    }

    /** The spring behind progressValue, retargeted to the end of the current line. */
    public static final class ProgressSpring {
        public final SpringAnimation animation;

        public ProgressSpring(SpringAnimation animation) {
            this.animation = animation;
        }

        public void animateTo(float end) {
            animation.animateToFinalPosition(end);
        }
    }

    /** Sets the view's lines when run (posted through runOnMain by the music plugin). */
    public static final class SetLines implements Runnable {
        public final LyricViewX view;
        public final List<LyricLine> lines;

        public SetLines(LyricViewX view, List<LyricLine> lines) {
            this.view = view;
            this.lines = lines;
        }

        @Override
        public void run() {
            view.setLyricLines(lines);
        }
    }
}
