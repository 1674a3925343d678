package main.controller;

import android.view.View;
import android.widget.FrameLayout;

import base.BaseFragment;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

public final class ControllerActivity extends BaseFragment {
   @Override
   public final void bindViews() {
      View view = this.getContentView();
      int id = R.id.bluetooth;
      if(a2.b_2.Q(R.id.bluetooth, view) != null) {
         id = R.id.brightness;
         if(a2.b_2.Q(R.id.brightness, view) != null) {
            id = R.id.main_title;
            if(a2.b_2.Q(R.id.main_title, view) != null) {
               id = R.id.mobile;
               if(a2.b_2.Q(R.id.mobile, view) != null) {
                  id = R.id.music;
                  if(a2.b_2.Q(R.id.music, view) != null) {
                     id = R.id.notification;
                     if(a2.b_2.Q(R.id.notification, view) != null) {
                        id = R.id.refresh;
                        if(a2.b_2.Q(R.id.refresh, view) != null) {
                           id = R.id.system;
                           if(a2.b_2.Q(R.id.system, view) != null) {
                              id = R.id.wifi;
                              if(a2.b_2.Q(R.id.wifi, view) != null) {
                                 // Assumes the layout root is a FrameLayout; any other root type
                                 // throws ClassCastException.
                                 FrameLayout root = (FrameLayout)view;
                                 x8.b_2<WallpaperService> lazyInstance = WallpaperService.instance;
                                 WallpaperService.Companion.getInstance().attachFragment(this);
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

      // Reached only when a lookup returned null; id still names that view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getLayoutId() {
      return R.layout.layout_act_controller;
   }
}
