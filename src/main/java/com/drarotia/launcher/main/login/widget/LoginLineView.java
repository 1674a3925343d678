/*
 * Draws a vertical dashed stroke, one stroke wide, whose dashes stay out of three fixed ranges
 * along its height. The constructor sets up the stroke paint and the ranges. onDraw steps down the
 * height and, for each dash, checks the ranges to cut it short, move its start, skip it or draw it
 * whole. onMeasure fixes the view's size.
 */
package com.drarotia.launcher.main.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import app.ui2.ViewExtensions;

import kotlin.collections.CollectionsKt;

public final class LoginLineView extends View {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);
    /**
     * In onDraw each drawn piece is gapLength long and dashLength is the blank after it, since
     * each step advances by their sum but draws from f to f + gapLength.
     */
    public final float dashLength = ViewExtensions.resolveDimen(3, this);
    public final float strokeWidth = ViewExtensions.resolveDimen(1, this);
    public final float gapLength = ViewExtensions.resolveDimen(3, this);
    /**
     * Each pair is a (start, end) range on the vertical axis that is kept free of dashes; every
     * loop over the list stops at its first match.
     */
    public final ArrayList<Pair<Float, Float>> segments;

    public LoginLineView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        int resolveColor = ViewExtensions.resolveColor(R.color.SF_Color12, this);
        Pair pairArr[] = new Pair[3];
        pairArr[0] = new Pair<>(Float.valueOf(ViewExtensions.resolveDimen(17, this)), Float.valueOf(ViewExtensions.resolveDimen(41, this)));
        pairArr[1] = new Pair<>(Float.valueOf(ViewExtensions.resolveDimen(81, this)), Float.valueOf(ViewExtensions.resolveDimen(105, this)));
        pairArr[2] = new Pair<>(Float.valueOf(ViewExtensions.resolveDimen(142, this)), Float.valueOf(ViewExtensions.resolveDimen(166, this)));

        this.segments = CollectionsKt.arrayListOf(pairArr);
        this.paint.setColor(resolveColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    public final void onDraw (Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.save();
        // The first dash starts at dashLength + gapLength, not at 0, because f advances before
        // anything is drawn.
        float f = 0.0f;
        // Dashes are clipped so that nothing is drawn inside the segment ranges
        do {
            f += this.dashLength + this.gapLength;
            if (f > ((float) getHeight())) {
                break;
            }
            Iterator<Pair<Float, Float>> it1 = this.segments.iterator();
            Pair<Float, Float> selectedLeft = null;
            while (it1.hasNext()) {
                Pair<Float, Float> selected = it1.next();
                // This dash crosses a range's start, so it is cut off at that start: with
                // gapLength 3, a dash at 15 against a range starting at 17 is drawn from 15 to 17.
                if (f < ((Number) selected.getFirst()).floatValue() && (f + this.gapLength) > ((Number) selected.getFirst()).floatValue()) {
                    selectedLeft = selected;
                    break;
                }
            }
            float end;
            if (selectedLeft == null) {
                Iterator<Pair<Float, Float>> it = this.segments.iterator();
                Pair<Float, Float> selectedInside = null;
                while (it.hasNext()) {
                    Pair<Float, Float> selected = it.next();
                    // This dash lies wholly inside a range, so it is skipped. continue in a
                    // do-while jumps to the loop condition, which still holds because the break
                    // test above has just passed.
                    if (f > ((Number) selected.getFirst()).floatValue() && (f + this.gapLength) < ((Number) selected.getSecond()).floatValue()) {
                        selectedInside = selected;
                        break;
                    }
                }
                if (selectedInside != null) {
                    continue;
                }
                Iterator<Pair<Float, Float>> it2 = this.segments.iterator();
                Pair<Float, Float> selectedRight = null;
                while (it2.hasNext()) {
                    Pair<Float, Float> selected = it2.next();
                    // This dash crosses a range's end, so only the part past the end is drawn:
                    // with gapLength 3, a dash at 39 against a range ending at 41 is drawn from 41
                    // to 42.
                    if (f < ((Number) selected.getSecond()).floatValue() && (f + this.gapLength) > ((Number) selected.getSecond()).floatValue()) {
                        selectedRight = selected;
                        break;
                    }
                }
                if (selectedRight != null) {
                    canvas.drawLine(0.0f, ((Number) selectedRight.getSecond()).floatValue(), 0.0f, f + this.gapLength, this.paint);
                    continue;
                }
                end = f + this.gapLength;
            } else {
                end = ((Number) selectedLeft.getFirst()).floatValue();
            }
            canvas.drawLine(0.0f, f, 0.0f, end, this.paint);
        } while (f <= ((float) getHeight()));
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Width is the stroke width truncated to an int and height is a fixed resolved size, both
        // EXACTLY, so the parent's widthSpec and heightSpec are ignored.
        int width = View.MeasureSpec.makeMeasureSpec((int) this.strokeWidth, MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(ViewExtensions.resolveDimen(184, this), MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }
}
