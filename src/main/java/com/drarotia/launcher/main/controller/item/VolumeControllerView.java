/*
 * A lifecycle-aware view that shows one audio stream's volume on a SlideView. The constructor
 * inflates the layout and binds its three children. onAttachedToWindow subscribes the
 * ObserverDispatcher to the volume service's LiveData map. onViewCreated calls updateVolumeView,
 * which pushes the maximum and current levels into the slider and attaches a VolumeChangeListener.
 * getStreamType supplies the key used both for VolumeUtils and for the map lookup.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.VolumeUtils;
import com.drarotia.launcher.main.controller.widgets.SlideView;
import com.drarotia.launcher.main.widgets.BaseLifecycleView;
import com.drarotia.launcher.service.system.SystemService;

import app.ui.binding.SlideItemViews;

import app.ui.observers.ObserverDispatcher;

import androidx.viewbinding.ViewBindings;

import java.util.Map;

import com.drarotia.launcher.service.system.volume.VolumeService;


public class VolumeControllerView extends BaseLifecycleView {
    public static final int DEFAULT_FLAG = 0;
    public final ObserverDispatcher volumeObserver;
    public final SlideItemViews binding;

    // 控制音量的view
    public VolumeControllerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int layoutRes = com.drarotia.launcher.beta.R.layout.layout_view_controller_item_screen_volume;
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(layoutRes, this, false);
        addView(view);

        // 记录当前查找的view id，找不到时用于报错
        int missingId = com.drarotia.launcher.beta.R.id.bg;
        // Each successful lookup moves missingId on to the next ID, so the exception names the
        // first child that is absent; for example, a missing icon reports the icon's resource
        // name.
        SlideView bg = (SlideView) ViewBindings.findChildViewById(view, com.drarotia.launcher.beta.R.id.bg);
        if (bg != null) {
            missingId = com.drarotia.launcher.beta.R.id.icon;
            AppCompatImageView iconIv = (AppCompatImageView) ViewBindings.findChildViewById(view, com.drarotia.launcher.beta.R.id.icon);
            if (iconIv != null) {
                missingId = com.drarotia.launcher.beta.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, com.drarotia.launcher.beta.R.id.title);
                if (title != null) {
                    ConstraintLayout layoutVolume = (ConstraintLayout) view;
                    binding = new SlideItemViews(bg, iconIv, title);
                    volumeObserver = new ObserverDispatcher(this, 2);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This view is the LifecycleOwner, so the subscription follows the lifecycle that
        // BaseLifecycleView exposes.
        SystemService.Companion.getInstance().volumeService.volumeMapGD.observe(this, volumeObserver);
    }

    // 更新ui
    public final void updateVolumeView() {
        SlideItemViews viewBinding = binding;

        // 最大声音
        VolumeService volumeService = SystemService.Companion.getInstance().volumeService;
        int streamType = getStreamType();

        int maxVolume = VolumeUtils.getMaxVolume(streamType);
        // 当前声音
        VolumeService currentService = SystemService.Companion.getInstance().volumeService;
        int streamType2 = getStreamType();
        Map map = (Map) ((MutableLiveData) currentService.volumeMapGD).getValue();
        // A null map or a missing entry for this stream falls back to the maximum, so the slider
        // shows full until a value arrives; with a max of 15 and no entry it shows 15 of 15.
        Integer numberValue = map != null ? (Integer) map.get(streamType2) : null;
        int currentVolume = numberValue != null ? numberValue.intValue() : maxVolume;

        SlideView bg = viewBinding.slideView;
        // The max must be set first, because setCurrentValue drops any value above maxValue and
        // scales the fill against it.
        bg.setMaxValue(maxVolume);
        bg.setCurrentValue(currentVolume);
        bg.setProcessChange(new VolumeChangeListener(this));
    }

    public final SlideItemViews getBinding() {
        return binding;
    }

    @Override
    public final void onViewCreated() {
        updateVolumeView();
    }

    /**
     * Not final, so a subclass can return another stream; the value goes to VolumeUtils and also
     * serves as the map key.
     */
    public int getStreamType() {
        return 3;
    }
}
