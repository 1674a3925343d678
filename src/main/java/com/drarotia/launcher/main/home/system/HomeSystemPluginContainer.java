/*
 * Home-screen panel that hosts a calendar and a weather plugin fragment in two containers from its
 * inflated layout. Bus events tagged "plugin" drive it. A Time notification adds whichever
 * fragment is missing and slides the panel in from the right. If both fragments are already
 * present, the panel slides out and PluginSwitchListener takes over. The shown or hidden choice is
 * saved under "home_system_last_show_state" and replayed on the first attach to a window.
 */
package com.drarotia.launcher.main.home.system;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify;
import com.drarotia.launcher.service.plugin.builtin.calender.CalenderNormalFragment;
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment;
import com.drarotia.launcher.service.system.SystemService;

import fragments.FragmentManagerExt;

import app.ui2.DisplayUtilsKt;
import app.ui2.ViewExtensions;

import app.home.plugin.CalendarToggleListener;
import app.home.plugin.PluginSwitchListener;

import kotlin.collections.CollectionsKt;

import app.ui.binding.TripleViews;

import androidx.viewbinding.ViewBindings;

public final class HomeSystemPluginContainer extends ConstraintLayout {

    /**
     * Holds the root, the calendar container as secondView and the weather container as thirdView.
     */
    public final TripleViews binding;

    /**
     * Set on the first attach so the saved state is applied once per instance.
     */
    public boolean hasAttached;

    public HomeSystemPluginContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_fragment_home_in_plugin_system, this);
        // i always holds the ID being looked up, so the exception below names the view that was
        // missing.
        int i = R.id.calender;
        View view = ViewBindings.findChildViewById(this, i);
        if (view != null) {
            View View_calender = (FragmentContainerView) view;
            i = R.id.weather;
            View view2 = ViewBindings.findChildViewById(this, i);
            if (view2 != null) {
                FragmentContainerView View_weather = (FragmentContainerView) view2;
                this.binding = new TripleViews(this, View_calender, View_weather);
                // The plugin area takes the touches that land on it, so they do not fall through to the
                // home screen below.
                setClickable(true);
                // A tap on the calendar area is handed to CalendarToggleListener with this panel.
                View_calender.setOnClickListener(new CalendarToggleListener(this));
                return;
            }
        }
        // Reached when either container is missing from the inflated layout.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @BusUtils.Bus(tag = "plugin")
    public final void onPluginEventChange(Object arg) {
        Context context = getContext();
        FragmentActivity activity = DisplayUtilsKt.findAppCompatActivity(context);
        FragmentManager fragmentManager;
        try {
            // Prefers the child manager of the fragment that hosts this view. findFragment throws
            // when the view is not inside a fragment, and then the activity's support manager is
            // used. If neither exists, the event is ignored.
            fragmentManager = FragmentManager.findFragment(this).getChildFragmentManager();
        } catch (Throwable th) {
            fragmentManager = null;
        }
        if (fragmentManager == null) {
            FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            if (supportFragmentManager == null) {
                return;
            }
            fragmentManager = supportFragmentManager;
        }
        if (arg instanceof PluginNotify.Time) {
            String[] strArr = {"CalenderPlugin", "CalenderChinesePlugin"};
            // The calendar counts as present under either tag, so a Chinese calendar plugin is not
            // replaced.
            boolean hasCalender = FragmentManagerExt.hasAnyFragment(fragmentManager, CollectionsKt.listOf(strArr));
            if (!hasCalender) {
                FragmentContainerView fragmentContainerView = (FragmentContainerView) binding.secondView;
                FragmentManagerExt.replaceFragment(fragmentManager, fragmentContainerView, new CalenderNormalFragment(), "CalenderPlugin");
                // The calendar service is refreshed only when a fresh calendar fragment was just
                // added.
                SystemService.Companion.getInstance().getCalendarService().refresh();
            }
            String[] strArr2 = {"WeatherPlugin"};
            boolean hasWeather = FragmentManagerExt.hasAnyFragment(fragmentManager, CollectionsKt.listOf(strArr2));
            if (!hasWeather) {
                FragmentContainerView fragmentContainerView2 = (FragmentContainerView) binding.thirdView;
                FragmentManagerExt.replaceFragment(fragmentManager, fragmentContainerView2, new WeatherNormalPluginFragment(), "WeatherPlugin");
            }
            // a newly added plugin slides the container in; if all were already shown it slides out
            if (!hasCalender || !hasWeather) {
                ViewExtensions.setVisible(this);
                // The listener is cleared before cancelling, so a pending slide-out's
                // PluginSwitchListener does not run against this slide-in.
                animate().setListener(null).cancel();
                // The panel starts one full width to the right. For example, a width of 400 starts
                // at translationX 400 and animates to 0.
                setTranslationX(getWidth());
                animate().translationX(0.0f).start();
                SPUtils.getInstance().put("home_system_last_show_state", true);
                return;
            }
            // Reached only when both plugins were already present, so the panel slides out by its
            // own width.
            if (hasCalender || hasWeather) {
                animate().setListener(null).cancel();
                animate().translationX(getWidth()).setListener(new PluginSwitchListener(this, fragmentManager)).start();
                SPUtils.getInstance().put("home_system_last_show_state", false);
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The saved state is restored only on the first attach, and it defaults to shown. A
        // recreated screen (e.g. a day/night switch) already holds the plugins its fragments
        // restored, and the event would toggle them away. Bus registration runs on every attach
        // and is paired with the unregister in onDetachedFromWindow.
        if (!this.hasAttached) {
            this.hasAttached = true;
            // The event is replayed only when the saved state is shown (the default is true) and
            // the weather container has no restored child.
            if (SPUtils.getInstance().getBoolean("home_system_last_show_state", true) && ((ViewGroup) binding.thirdView).getChildCount() == 0) {
                onPluginEventChange(PluginNotify.Time.INSTANCE);
            }
        }
        BusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusUtils.unregister(this);
    }
}
