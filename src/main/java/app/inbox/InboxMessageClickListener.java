/*
 * Handles a tap on one inbox message row. Taps that ClickGuard reports as fast are dropped;
 * otherwise the row's unread marker is hidden and the supplied callback receives the message
 * before any navigation. A non-empty URL is opened through NavRouter. Failing that, non-empty
 * content opens the inbox content screen with the message in a Bundle, and when both are empty
 * nothing more happens.
 */
package app.inbox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.sf.base.Inbox;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.inbox.content.InboxContentFragment;
import com.drarotia.launcher.router.NavRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensions;

import util.ClickGuard;

import layout.AppCustomBinding;

public final class InboxMessageClickListener implements View.OnClickListener {
    public final AppCustomBinding holder;
    /**
     * Invoked with the message on every accepted tap, before any navigation.
     */
    public final Function1 onMessageClick;
    public final Inbox.InboxMesage message;

    public InboxMessageClickListener(AppCustomBinding holder, Function1 onMessageClick, Inbox.InboxMesage message) {
        this.holder = holder;
        this.onMessageClick = onMessageClick;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The marker is hidden first, even when no navigation follows.
            ImageFilterView imageFilterView = (ImageFilterView) this.holder.unread;
            Intrinsics.checkNotNullExpressionValue(imageFilterView, "unread");
            ViewExtensions.setInvisible(imageFilterView);
            this.onMessageClick.invoke(this.message);
            CharSequence url = this.message.getUrl();
            boolean hasUrl = true;
            Intrinsics.checkNotNullExpressionValue(url, "inbox.url");
            CharSequence charSequence = url;
            // A URL takes precedence over content; an empty URL falls through to the content
            // check.
            if (charSequence.length() <= 0) {
                hasUrl = false;
            }
            if (hasUrl) {
                String url2 = this.message.getUrl();
                Intrinsics.checkNotNullExpressionValue(url2, "inbox.url");
                NavRouter.openRouter(view, url2);
                return;
            }
            CharSequence content = this.message.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "inbox.content");
            if (content.length() > 0) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                Inbox.InboxMesage inboxMesage = this.message;
                Intrinsics.checkNotNullParameter(inboxMesage, "inbox");
                Bundle bundle = new Bundle();
                // Stored as a Serializable under key_inbox_message for the destination fragment.
                bundle.putSerializable("key_inbox_message", inboxMesage);
                Unit unit = Unit.INSTANCE;
                NavRouter.navigateById(context, R.id.inboxContentFragment, bundle);
            }
        }
    }
}
