/*
 * View helpers that resolve colors and dp dimensions through the view's own context and switch its
 * visibility.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class ViewExtensions {
    public static final int resolveColor(int colorRes, View view) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }
    public static final int resolveDimen(int dp, View view) {
        Context context = view.getContext();
        return DisplayUtilsKt.dpToPx(context, dp);
    }
    public static final void setGone(View view) {
        // 8, 4 and 0 are the values of View.GONE, View.INVISIBLE and View.VISIBLE.
        view.setVisibility(8);
    }
    public static final void setInvisible(View view) {
        view.setVisibility(4);
    }
    public static final void setVisible(View view) {
        view.setVisibility(0);
    }
}
