/*
 * When a click passes the shared debounce, this builds a one-entry vertical menu in code, sizes it
 * from the screen density, wraps it in a NavBarHidingPopup and drops it down from the tapped view.
 * The holder and bean given at construction go on to the entry's PipKillClickListener. The popup
 * is handed to the holder before it is shown.
 */
package pip;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotia.launcher.main.home.PipHomeFragment;
import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean;

import app.media.NavBarHidingPopup;
import app.pip.PipKillClickListener;
import util.ClickGuard;

/**
 * The "more" mask on a PiP history icon: drops down a small popup whose one entry force-stops
 * the app (PipKillClickListener). The popup is kept in holder.popup so that entry can dismiss it.
 */
public final class PipIconMaskClickListener implements View.OnClickListener {
    public final PipHomeFragment.PipAppViewHolder holder;
    public final AppPipHistoryBean bean;

    public PipIconMaskClickListener(PipHomeFragment.PipAppViewHolder holder, AppPipHistoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // ClickGuard keeps one timestamp for the whole app, so a tap within 500 ms of any accepted
        // click elsewhere also opens no popup here.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Context context = view.getContext();
        // Sizes below are dp values times density. At density 2.0 the text is 32 px, the padding
        // is 24 px on each side and the popup argument is 256 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView kill = new TextView(context);
        kill.setText("关闭");
        kill.setGravity(Gravity.CENTER);
        kill.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * density);
        int padding = (int) (12 * density);
        kill.setPadding(padding, padding, padding, padding);
        // The listener gets the same holder that receives the popup two steps later, so the entry
        // can reach the popup through it.
        kill.setOnClickListener(new PipKillClickListener(holder, context, bean));
        content.addView(kill, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        NavBarHidingPopup popup = new NavBarHidingPopup(content, (int) (128 * density));
        // This is stored before showing, so the entry's listener finds this popup and not an
        // earlier one.
        holder.setPopup(popup);
        popup.showAsDropDown(view, 0, 0, Gravity.START);
    }
}
