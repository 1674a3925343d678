package pip;

import android.content.Intent;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Starts a PiP slot's app inside its ActivityView: calls the reflected ActivityView.startActivity
 * with the package's launch intent. Does nothing for a package with no launcher activity; a
 * failing call is only printed.
 */
public final class PipLaunchTask implements Runnable {
    public final String packageName;
    public final Method startActivity;
    public final View activityView;

    public PipLaunchTask(String packageName, Method startActivity, View activityView) {
        this.packageName = packageName;
        this.startActivity = startActivity;
        this.activityView = activityView;
    }

    @Override
    public void run() {
        try {
            Intent intent = activityView.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity.invoke(activityView, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
