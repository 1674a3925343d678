/*
 * Holds typed references to the views of layout_fragment_ai_room: a back image, three switches and
 * three text views under a LinearLayout root. Callers either inflate the layout through inflate,
 * which always ends in bind, or pass an existing root to bind. bind looks up each required id in a
 * fixed order and builds the object only when all seven are found. A missing view ends the lookup
 * at the first gap and is reported by its resource name.
 */
package com.drarotia.launcher.beta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_ai_room.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentAiRoomBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView back;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchAiShow;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchFullScreen;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchInfoNews;

    @NonNull
    public final android.widget.TextView tvAiShow;

    @NonNull
    public final android.widget.TextView tvFullScreen;

    @NonNull
    public final android.widget.TextView tvInfoNews;

    /**
     * Stores the views as given; only bind checks that each one exists, so building one directly
     * skips those lookups.
     */
    public LayoutFragmentAiRoomBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView back, @NonNull androidx.appcompat.widget.SwitchCompat switchAiShow, @NonNull androidx.appcompat.widget.SwitchCompat switchFullScreen, @NonNull androidx.appcompat.widget.SwitchCompat switchInfoNews, @NonNull android.widget.TextView tvAiShow, @NonNull android.widget.TextView tvFullScreen, @NonNull android.widget.TextView tvInfoNews) {
        this.rootView = rootView;
        this.back = back;
        this.switchAiShow = switchAiShow;
        this.switchFullScreen = switchFullScreen;
        this.switchInfoNews = switchInfoNews;
        this.tvAiShow = tvAiShow;
        this.tvFullScreen = tvFullScreen;
        this.tvInfoNews = tvInfoNews;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater does not turn the root's layout_ attributes into layout params,
     * and nothing is attached.
     */
    @NonNull
    public static LayoutFragmentAiRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAiRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit parent without
        // attaching the root. Attaching happens just below, and only when asked.
        View root = inflater.inflate(R.layout.layout_fragment_ai_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAiRoomBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup. When a lookup returns null and breaks out of
        // this block, id still names the view that was missing.
        missingId: {
            id = R.id.back;
            android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.switch_ai_show;
            androidx.appcompat.widget.SwitchCompat switchAiShow = ViewBindings.findChildViewById(rootView, id);
            if (switchAiShow == null) {
                break missingId;
            }
            id = R.id.switch_full_screen;
            androidx.appcompat.widget.SwitchCompat switchFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (switchFullScreen == null) {
                break missingId;
            }
            id = R.id.switch_info_news;
            androidx.appcompat.widget.SwitchCompat switchInfoNews = ViewBindings.findChildViewById(rootView, id);
            if (switchInfoNews == null) {
                break missingId;
            }
            id = R.id.tv_ai_show;
            android.widget.TextView tvAiShow = ViewBindings.findChildViewById(rootView, id);
            if (tvAiShow == null) {
                break missingId;
            }
            id = R.id.tv_full_screen;
            android.widget.TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvFullScreen == null) {
                break missingId;
            }
            id = R.id.tv_info_news;
            android.widget.TextView tvInfoNews = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoNews == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded. The cast requires the layout's root
            // to be a LinearLayout.
            return new LayoutFragmentAiRoomBinding((android.widget.LinearLayout) rootView, back, switchAiShow, switchFullScreen, switchInfoNews, tvAiShow, tvFullScreen, tvInfoNews);
        }
        // Example: if back and switch_ai_show are found but switch_full_screen is not, id holds
        // R.id.switch_full_screen here. The message then ends with that id's full resource name,
        // in the form package:id/switch_full_screen.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
