/*
 * Groups eight views of one layout: the LinearLayout root; header, body, footer, badge and extra
 * views; and the body and footer containers as ViewGroups. The final fields are set once in the
 * constructor, with no lookup or type check.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class MainLayoutViews {
    public final ViewGroup layout;
    public final View header;
    public final ViewGroup bodyGroup;
    public final View bodyView;
    public final ViewGroup footerGroup;
    public final View footerView;
    public final View badgeView;
    public final View extraView;

    public MainLayoutViews(LinearLayout layout, View header, ViewGroup bodyGroup, View bodyView, ViewGroup footerGroup, View footerView, View badgeView, View extraView) {
        this.layout = layout;
        this.header = header;
        this.bodyGroup = bodyGroup;
        this.bodyView = bodyView;
        this.footerGroup = footerGroup;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.extraView = extraView;
    }

}
