/*
 * Shows the current download and upload rates as two number-plus-unit text pairs, built from a
 * long array held by TrafficStatsManager's speed holder. The constructor inflates the layout,
 * collects its seven child views into the binding, and calls updateSpeed(null) once so the texts
 * are filled before any update arrives. The listener is added with observeForever when the view is
 * attached and removed on detach. Because observeForever is not tied to a lifecycle, those two
 * callbacks together are the only thing ending the subscription.
 */
package com.drarotia.launcher.main.carservice.utilities.item.traffic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.binding.LetteredViews;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager;

import app.ui.observers.ObserverDispatcher;

import androidx.viewbinding.ViewBindings;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class UtilitiesTrafficClearView extends CoordinatorLayout {

    public static final int INITIAL_VALUE = 0;

    public final LetteredViews binding;

    public final ObserverDispatcher trafficListener;

    public UtilitiesTrafficClearView(Context context, AttributeSet attr) {
        super(context, attr);
        // The layout is inflated with attachToRoot false and then added by hand, so inflate is the
        // layout's own root, which is later cast to ConstraintLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_fragment_utilties_traffic, this, false);
        addView(inflate);
        int i = R.id.down_speed;
        // Each lookup sets i before it runs, so if a view is missing, the exception at the end
        // names exactly that view's ID.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.down_speed_unit;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.icon_down;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.icon_upload;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView3 != null) {
                            i = R.id.upload_speed;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView4 != null) {
                                i = R.id.upload_speed_unit;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView5 != null) {
                                    // The binding is assigned before updateSpeed runs, because
                                    // updateSpeed reads it.
                                    LetteredViews binding = new LetteredViews((ConstraintLayout) inflate, textView, textView2, imageView, imageView2, textView3, textView4, textView5);
                                    this.binding = binding;
                                    this.trafficListener = new ObserverDispatcher(this, 0);
                                    // Passing null makes updateSpeed read the holder's current
                                    // value, or fall back to zeros if there is none.
                                    updateSpeed(null);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The unit is chosen by the thresholds 1048576 and 1073741824, and the number is formatted
     * with one decimal in Locale.ROOT, so the separator is always a dot. For example, 1536 gives
     * ("1.5", "K/s") and 5242880 gives ("5.0", "M/s"). Zero and negative values fall into the K/s
     * branch.
     */
    public static final Pair<String, String> formatSpeed(long j) {
        if (j < (long) 1048576) {
            return new Pair<>(String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((double) j) / 1024)}, 1)), "K/s");
        }
        return j < ((long) 1073741824) ? new Pair<>(String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((double) j) / 1048576L)}, 1)), "M/s")
                : new Pair<>(String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((double) j) / 1073741824L)}, 1)), "G/s");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TrafficStatsManager.Companion.getInstance().getSpeedView().observeForever(this.trafficListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This removes the same listener instance that was added on attach.
        TrafficStatsManager.Companion.getInstance().getSpeedView().removeObserver(this.trafficListener);
    }

    public final void updateSpeed(long[] jArr) {
        // An explicit array takes priority. A null argument falls back to the holder's current
        // value, and if that is also null, two zeros are used.
        long[] value = jArr == null ? (long[]) TrafficStatsManager.Companion.getInstance().getSpeedView().getValue() : jArr;
        if (value == null) {
            value = new long[]{0L, 0L};
        }
        LetteredViews bindView = this.binding;
        // Index 0 is read only when the array has at least one element, otherwise 0 is used. The
        // trailing ".0" is then stripped, so 2097152 shows as "2" M/s while 1536 stays "1.5" K/s.
        Long l = value.length - 1 >= 0 ? value[0] : null;
        Pair<String, String> formatSpeed = formatSpeed(l != null ? l : 0);
        ((TextView) bindView.b).setText(StringsKt.removeSuffix(formatSpeed.getFirst(), ".0"));
        ((TextView) bindView.c).setText(formatSpeed.getSecond());

        // Index 1 needs at least two elements, so a one-element array shows the second pair as 0
        // K/s.
        Long l2 = value.length - 1 >= 1 ? value[1] : null;
        Pair<String, String> formatSpeed2 = formatSpeed(l2 != null ? l2 : 0);
        ((TextView) bindView.g).setText(StringsKt.removeSuffix(formatSpeed2.getFirst(), ".0"));
        ((TextView) bindView.h).setText(formatSpeed2.getSecond());
    }
}
