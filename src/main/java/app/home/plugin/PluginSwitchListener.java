/*
 * Animator listener that, when an animation ends or is cancelled, hides the plugin container and
 * removes the fragments tagged for both calendar views and the weather view from the given
 * FragmentManager; start and repeat only check their argument.
 */
package app.home.plugin;

import android.animation.Animator;

import androidx.fragment.app.FragmentManager;

import com.drarotia.launcher.main.home.system.HomeSystemPluginContainer;

import fragments.FragmentManagerExt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensions;

public final class PluginSwitchListener implements Animator.AnimatorListener {
    public final HomeSystemPluginContainer container;
    public final FragmentManager manager;

    public PluginSwitchListener(HomeSystemPluginContainer container, FragmentManager manager) {
        this.container = container;
        this.manager = manager;
    }

    /**
     * Android's Animator reports a cancel by calling onAnimationCancel and then onAnimationEnd, so
     * on cancel this cleanup runs twice in a row.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        ViewExtensions.setInvisible(container);
        // The two calendar tags are the ones CalendarToggleListener swaps between, so whichever
        // calendar is shown is removed along with the weather fragment.
        FragmentManagerExt.removeFragments(manager, CollectionsKt.listOf(new String[]{"CalenderPlugin", "CalenderChinesePlugin", "WeatherPlugin"}));
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        ViewExtensions.setInvisible(container);
        FragmentManagerExt.removeFragments(manager, CollectionsKt.listOf(new String[]{"CalenderPlugin", "CalenderChinesePlugin", "WeatherPlugin"}));
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
