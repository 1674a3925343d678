/*
 * Click handler that toggles the calendar in the plugin container's second view between two
 * fragments. It picks a FragmentManager, preferring the child manager of the fragment hosting the
 * container and falling back to the activity's. It then checks which calendar tag is present and
 * replaces that fragment with the other one under the other tag. With neither tag present, or no
 * manager found, the click does nothing.
 */
package app.home.plugin;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.drarotia.launcher.main.home.system.HomeSystemPluginContainer;
import com.drarotia.launcher.service.plugin.builtin.calender.CalenderChineseFragment;
import com.drarotia.launcher.service.plugin.builtin.calender.CalenderNormalFragment;

import util.ClickGuard;

import fragments.FragmentManagerExt;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.DisplayUtilsKt;

public final class CalendarToggleListener implements View.OnClickListener {
    public final HomeSystemPluginContainer container;

    public CalendarToggleListener(HomeSystemPluginContainer container) {
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // A click that ClickGuard.isFastClick flags returns before any lookup or fragment
        // transaction.
        if (ClickGuard.isFastClick()) return;
        final FragmentManager manager;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // May be null; it is only consulted when no host fragment is found.
        final FragmentActivity activity = DisplayUtilsKt.findAppCompatActivity(context);
        FragmentManager fm;
        try {
            // Looking up the host fragment may throw. The failure is treated as having no host
            // fragment, not rethrown.
            fm = FragmentManager.findFragment(container).getChildFragmentManager();
        } catch (Throwable e) {
            fm = null;
        }
        manager = fm;
        final FragmentManager fragmentManager;
        if (manager != null) {
            fragmentManager = manager;
        } else {
            // No host fragment: fall back to the activity's fragment manager
            final FragmentManager suportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            if (suportFragmentManager == null) return;
            fragmentManager = suportFragmentManager;
        }

        // The normal tag is tested first and each branch installs the other tag, so successive
        // clicks alternate CalenderPlugin, CalenderChinesePlugin, CalenderPlugin; the tag passed
        // to replaceFragment is what the next click looks for.
        if (FragmentManagerExt.hasFragment(fragmentManager, "CalenderPlugin")) {
            FragmentContainerView fragmentcontainerView = (FragmentContainerView) container.binding.secondView;
            Intrinsics.checkNotNullExpressionValue(fragmentcontainerView, "binding.calender");
            CalenderChineseFragment fragment = new CalenderChineseFragment();
            FragmentManagerExt.replaceFragment(fragmentManager, fragmentcontainerView, fragment, "CalenderChinesePlugin");
        } else if (FragmentManagerExt.hasFragment(fragmentManager, "CalenderChinesePlugin")) {
            FragmentContainerView fragmentcontainerView = (FragmentContainerView) container.binding.secondView;
            Intrinsics.checkNotNullExpressionValue(fragmentcontainerView, "binding.calender");
            CalenderNormalFragment fragment = new CalenderNormalFragment();
            FragmentManagerExt.replaceFragment(fragmentManager, fragmentcontainerView, fragment, "CalenderPlugin");
        }
    }
}
