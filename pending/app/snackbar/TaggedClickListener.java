/*
 * Click listener that picks its action by kind: kind 0 treats target as a Snackbar and extra as a
 * click listener, forwarding the click and then calling the bar's b with 1; any other kind passes
 * target, extra and the view to BannerAdapter.a.
 */
package app.snackbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.youth.banner.adapter.BannerAdapter;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaggedClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        BaseTransientBottomBar baseTransientBottomBar;
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                Snackbar snackbar = (Snackbar) target;
                ((View.OnClickListener) extra).onClick(view);
                baseTransientBottomBar = snackbar;
                // b(1) runs only after the wrapped listener returns, so an exception from that
                // listener skips it.
                baseTransientBottomBar.b(1);
                break;
            default:
                BannerAdapter.a((BannerAdapter) target, (RecyclerView.ViewHolder) extra, view);
                break;
        }
    }
}
