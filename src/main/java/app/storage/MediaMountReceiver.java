/*
 * Forwards storage mount and removal broadcasts to FileManagerService. The mount path comes from
 * the intent's data URI; with no path nothing happens. MEDIA_MOUNTED starts the service with
 * command commond_new_mount. MEDIA_REMOVED, MEDIA_BAD_REMOVAL and MEDIA_EJECT send
 * commond_remove_mount. Both commands carry the path as mount_dir, and other actions are ignored.
 */
package app.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.main.filemanager.service.FileManagerService;

public final class MediaMountReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String mountPoint = null;
        Uri uri = intent.getData();
        if (uri != null) {
            mountPoint = uri.getPath();
        }
        if (mountPoint != null && uri != null) {
            if ("android.intent.action.MEDIA_MOUNTED".equals(action)) {
                LogUtils.v("size", "onReceive: " + action + " mountPoint: " + mountPoint);
                Intent serviceIntent = new Intent(context.getApplicationContext(), FileManagerService.class);
                serviceIntent.putExtra("start_commond", "commond_new_mount");
                serviceIntent.putExtra("mount_dir", mountPoint);
                context.getApplicationContext().startService(serviceIntent);

            } else if ("android.intent.action.MEDIA_REMOVED".equals(action)
                    || "android.intent.action.MEDIA_BAD_REMOVAL".equals(action)
                    || "android.intent.action.MEDIA_EJECT".equals(action)) {
                LogUtils.v("size", "onReceive: " + action + " mountPoint: " + mountPoint);
                Intent serviceIntent = new Intent(context.getApplicationContext(), FileManagerService.class);
                serviceIntent.putExtra("start_commond", "commond_remove_mount");
                serviceIntent.putExtra("mount_dir", mountPoint);
                context.getApplicationContext().startService(serviceIntent);
            }
        }
    }
}
