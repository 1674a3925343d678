/*
 * A theme tile that is set up entirely in its constructor. It checks that the icon and title
 * exist, marks the root as selected when ThemeService reports night mode 2, and installs the theme
 * click and long-click listeners. It keeps no binding or observer. The selected state is therefore
 * computed once, and this class does not refresh it if the mode changes later.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.theme.ThemeService;

import app.launcher.action.ThemeClickListener;
import app.launcher.action.ThemeLongClickListener;

import androidx.viewbinding.ViewBindings;

public final class ControllerThemeView extends ConstraintLayout {

    public ControllerThemeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_controller_item_theme, this, false);
        addView(inflate);
        int i2 = R.id.icon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
            i2 = R.id.title;
            if (((TextView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                ThemeService.Companion.getInstance();
                // Only the value 2 selects the tile; any other night-mode value leaves it
                // unselected.
                constraintLayout.setSelected(ThemeService.Companion.getNightMode() == 2);
                constraintLayout.setOnClickListener(new ThemeClickListener());
                // The long-click listener is given the inflated layout itself.
                constraintLayout.setOnLongClickListener(new ThemeLongClickListener(constraintLayout));
                return;
            }
        }
        // This is reached when the icon or the title is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
