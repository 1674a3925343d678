/*
 * Click listener that deletes the bound custom app through the AppCustomService singleton, and
 * skips the click entirely when ClickGuard flags it as a fast repeat.
 */
package app.listeners;

import android.view.View;

import com.drarotia.launcher.service.customapp.AppCustomBean;
import com.drarotia.launcher.service.customapp.AppCustomService;

import util.ClickGuard;

public final class AppCustomItemClickListener implements View.OnClickListener {
  public final AppCustomBean bean;

  public AppCustomItemClickListener(AppCustomBean bean) {
    this.bean = bean;
  }

  @Override
  public final void onClick(View it) {
    if (ClickGuard.isFastClick()) {
      return;
    }
    AppCustomService.Companion.getInstance().deleteCustomApp(bean);
  }
}
