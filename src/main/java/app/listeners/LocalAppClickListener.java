/*
 * On a click that ClickGuard does not reject, opens a local entry: a non-empty URI is routed
 * through NavRouter.popOrOpen, otherwise the package is recorded and launched.
 */
package app.listeners;

import android.view.View;

import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.history.app.AppHistoryService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import util.ClickGuard;

import app.util.AppLauncher;

public final class LocalAppClickListener implements View.OnClickListener {
  public final LocalAppInfo info;

  public LocalAppClickListener(LocalAppInfo info) {
    this.info = info;
  }

  @Override
  public final void onClick(View it) {
    if (ClickGuard.isFastClick()) {
      return;
    }
    // An empty URI takes the package path; URI entries are never written to app history, and
    // package entries are saved before openApp runs.
    if (info.getUri().length() > 0) {
      NavRouter.popOrOpen(it, info.getUri());
    } else {
      AppHistoryService.Companion.getInstance().saveAction(info.getPkg());
      AppLauncher.openApp(info.getPkg());
    }
  }
}
