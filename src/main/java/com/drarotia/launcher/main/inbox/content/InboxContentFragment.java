/*
 * Fragment that shows one inbox message's title and content. initView binds the content, title and
 * toolbar views from the layout, then reads an Inbox.InboxMesage from the "key_inbox_message"
 * argument. It fills the two TextViews, or, when no such message is present, asks the hosting
 * activity to go back instead.
 */
package com.drarotia.launcher.main.inbox.content;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.drarotia.launcher.beta.R;
import com.sf.base.Inbox;
import com.drarotia.launcher.main.widgets.CommonToolBar;

import java.io.Serializable;

import base.BaseFragment;

import androidx.viewbinding.ViewBindings;

public final class InboxContentFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return com.drarotia.launcher.beta.R.layout.layout_fragment_inbox_content;
    }

    @Override
    public void initView() {
        View rootView = getRootView();
        // i always holds the ID being looked up, so the exception at the end names the first view
        // that was not found.
        int i = R.id.content;
        View view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            TextView textView = (TextView) view;
            i = R.id.title;
            View view2 = ViewBindings.findChildViewById(rootView, i);
            if (view2 != null) {
                TextView textView2 = (TextView) view2;
                i = com.drarotia.launcher.beta.R.id.toolbar;
                View view3 = ViewBindings.findChildViewById(rootView, i);
                if (view3 != null) {
                    CommonToolBar toolbar = (CommonToolBar) view3;
                    // The layout's root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    FrameLayout layout = (FrameLayout) rootView;
                    Bundle arguments = getArguments();
                    Serializable serializable = arguments != null ? arguments.getSerializable("key_inbox_message") : null;
                    // Missing arguments, a missing key or a value of another type all become null
                    // here.
                    Object value = serializable instanceof Inbox.InboxMesage ? serializable : null;
                    Inbox.InboxMesage msg = (Inbox.InboxMesage) value;
                    if (msg == null) {
                        ComponentActivity activity = getActivity();
                        if (activity != null) {
                            // Without a message the fragment leaves through a back press and
                            // returns without touching the views. If no activity is attached,
                            // nothing happens and the views keep their layout text.
                            activity.onBackPressed();
                        }
                        return;
                    }
                    textView2.setText(msg.getTitle());
                    textView.setText(msg.getContent());
                    return;
                }
            }
        }
        // Reached when any of the three lookups returns null.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
