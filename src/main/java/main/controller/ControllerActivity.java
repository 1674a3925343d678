/*
 * Screen fragment that inflates layout_act_controller and, in bindViews, confirms that nine
 * required child views exist before attaching the wallpaper service to it. The checks run in a
 * fixed order and stop at the first missing view.
 */
package main.controller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

public final class ControllerActivity extends BaseFragment {
   @Override
   public final void bindViews() {
      View view = this.getContentView();
      // id always holds the view being checked, so after a failed check it names the first missing
      // view. For example, if brightness is absent, id stays R.id.brightness and the bluetooth
      // success never matters.
      int id = R.id.bluetooth;
      if(ViewBindings.findChildViewById(view, R.id.bluetooth) != null) {
         id = R.id.brightness;
         if(ViewBindings.findChildViewById(view, R.id.brightness) != null) {
            id = R.id.main_title;
            if(ViewBindings.findChildViewById(view, R.id.main_title) != null) {
               id = R.id.mobile;
               if(ViewBindings.findChildViewById(view, R.id.mobile) != null) {
                  id = R.id.music;
                  if(ViewBindings.findChildViewById(view, R.id.music) != null) {
                     id = R.id.notification;
                     if(ViewBindings.findChildViewById(view, R.id.notification) != null) {
                        id = R.id.refresh;
                        if(ViewBindings.findChildViewById(view, R.id.refresh) != null) {
                           id = R.id.system;
                           if(ViewBindings.findChildViewById(view, R.id.system) != null) {
                              id = R.id.wifi;
                              if(ViewBindings.findChildViewById(view, R.id.wifi) != null) {
                                 // Reached only when all nine lookups succeed. The cast assumes
                                 // the layout root is a FrameLayout and throws ClassCastException
                                 // otherwise.
                                 FrameLayout root = (FrameLayout)view;
                                 // Attaching happens only after every required view is known to
                                 // exist, so the wallpaper shadow is never attached to an
                                 // incomplete layout.
                                 WallpaperService.Companion.getInstance().attachWithShadow(this);
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the numeric id into its resource name for the error text, for example a name ending
      // in id/wifi when only the wifi view is missing.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getLayoutId() {
      return R.layout.layout_act_controller;
   }
}
