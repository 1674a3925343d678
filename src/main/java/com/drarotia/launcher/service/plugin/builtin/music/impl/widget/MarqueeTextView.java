/*
 * Single-line text view whose overflowing text scrolls as an endless marquee. isFocused always
 * reports true, so the marquee keeps running even when the view has no real focus. setTextCheck
 * leaves the text alone when it is unchanged.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        // -1 means the marquee repeats forever.
        setMarqueeRepeatLimit(-1);
        setFocusableInTouchMode(true);
        setMarqueeRepeatLimit(-1);
        // A TextView's marquee runs only while it is selected or focused.
        setSelected(true);
    }

    @Override
    public final boolean isFocused() {
        return true;
    }

    public final void setTextCheck(CharSequence charSequence) {
        // Null text always goes through to setText; otherwise setText is called only when the
        // content differs.
        if (charSequence == null || getText() == null || !Intrinsics.areEqual(charSequence, getText())) {
            setText(charSequence);
        }
    }
}
