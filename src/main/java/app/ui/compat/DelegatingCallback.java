/*
 * Serves as several listener types at once, and what target holds depends on which callback runs:
 * a Function2 for fragment results, a View for content committed by an input method, and an
 * AppDetailFragment or AppManagerFragment for tab titles, picked by kind. onCommitContent converts
 * IME content into a ContentInfoCompat and hands it to the view's receive-content handling,
 * reporting whether all of it was consumed. ContentInputConnection calls onCommitContent and falls
 * back to the wrapped connection on false.
 */
package app.ui.compat;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.appdetail.AppDetailFragment;
import com.drarotia.launcher.main.appmanager.AppManagerFragment;

import app.filemanager.FileListAdapter;

import kotlin.jvm.functions.Function2;

public final class DelegatingCallback implements InputConnectionCompat.OnCommitContentListener, FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy, FileListAdapter.OnItemActionListener {
    /**
     * Selects the tab branch in onConfigureTab: 2 means AppDetailFragment, any other value
     * AppManagerFragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Forwards the request key and result bundle unchanged; target must be a Function2 here.
        Function2 callback = (Function2) this.target;
        callback.invoke(str, bundle);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
        View view = (View) this.target;
        // On API 25 or later, flag bit 1 asks for read permission on the content URI before the
        // content is used.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Without the permission the content is refused, and ContentInputConnection then
                // passes it to the wrapped connection.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) content.unwrap();
            // The extras are copied or created so the caller's Bundle is not changed when the
            // platform InputContentInfo is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // The payload has source value 2 (input method), the link URI and the extras. The builder
        // picks its platform or legacy form by API level.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part nobody consumed; null means everything was taken,
        // so the result is true.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                AppDetailFragment appDetailFragment = (AppDetailFragment) obj;
                int initialDetailTab = AppDetailFragment.DEFAULT_FLAG;
                int titleRes;
                // Only positions 0 and 1 get titles; any other position leaves the tab untouched.
                if (position == 0) {
                    titleRes = R.string.appdetail_info_title;
                } else if (position == 1) {
                    titleRes = R.string.appdetail_relative_title;
                } else {
                    return;
                }
                tab.setText(appDetailFragment.getString(titleRes));
                return;
            default:
                AppManagerFragment appManagerFragment = (AppManagerFragment) obj;
                int initialTab = AppManagerFragment.INITIAL_TAB;
                int iconRes = 0;
                // Positions map 0 to download, 1 to update and 2 to uninstall, each with matching
                // text and icon; any other position returns untouched.
                if (position == 0) {
                    tab.setText(appManagerFragment.getString(R.string.app_manager_download));
                    iconRes = R.drawable.icon_tab_download;
                } else if (position != 1) {
                    if (position == 2) {
                        tab.setText(appManagerFragment.getString(R.string.app_manager_uninstall));
                        iconRes = R.drawable.icon_tab_uninstall;
                    } else {
                        return;
                    }
                } else {
                    tab.setText(appManagerFragment.getString(R.string.app_manager_update));
                    iconRes = R.drawable.icon_tab_update;
                }
                // By this point the text is already set. A tab not attached to a TabLayout gets no
                // icon: setIcon throws IllegalArgumentException.
                tab.setIcon(iconRes);
                return;
        }
    }

    /**
     * kind only matters for onConfigureTab; the other callbacks ignore it.
     */
    public DelegatingCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
