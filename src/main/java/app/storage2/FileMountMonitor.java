/*
 * Tracks storage mounts for file manager screens. recordMount and recordUnmount keep mountedPaths,
 * write it to the private "file_manager" file and broadcast the matching filemanager action. A
 * mount whose flag is false then goes to onNewDeviceMounted, which queues handler messages
 * depending on whether a file manager activity is in front. Once a message 5 arrives, the
 * main-thread handler polls mountPath every 3 seconds, and destroy clears everything it has
 * queued.
 */
package app.storage2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class FileMountMonitor {
    public Context context;

    public String mountPath;
    /**
     * Bound to the main looper, so polling runs on the UI thread; message 5 reschedules itself and
     * keeps going until destroy or an exception.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            try {
                int i = message.what;
                if (i != 5) {
                    if (i == 1) {
                        String str = (String) message.obj;
                    }
                } else {
                    // If mountPath is null, new File throws, the catch swallows it and the
                    // reschedule is skipped, so polling stops.
                    File file = new File(FileMountMonitor.this.mountPath);
                    // Gone means missing, or neither writable nor readable; a path that is only
                    // readable still counts as present.
                    boolean z2 = !file.exists() || (!file.canWrite() && !file.canRead());
                    // This class only clears unmountPending, so the poll sends this broadcast once
                    // at most.
                    if (z2 && FileMountMonitor.this.unmountPending) {
                        Intent intent = new Intent();
                        intent.setAction("com.calvatix.market.filemanager.unmount");
                        FileMountMonitor.this.context.sendBroadcast(intent);
                        FileMountMonitor.this.unmountPending = false;
                    }
                    // keep polling the mount path
                    FileMountMonitor.this.handler.sendEmptyMessageDelayed(5, 3000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * A repeated path adds no duplicate, and the set starts empty on each new instance.
     */
    public HashSet<String> mountedPaths = new HashSet<>();
    public boolean unmountPending = true;

    public FileMountMonitor(Context context) {
        this.context = context;
    }

    /**
     * Reads at most two tasks. Returns true when the top activity is a file manager one, or when
     * the top task is com.android.packageinstaller and the second task's top activity is one.
     * Exceptions, such as get(1) with only one task, give false.
     */
    public final boolean isFileManagerForeground() {
        try {
            ActivityManager activityManager = (ActivityManager) this.context.getApplicationContext().getSystemService("activity");
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(2);
            if (runningTasks != null && runningTasks.size() > 0) {
                if (isFileManagerActivity(runningTasks.get(0).topActivity.getClassName())) {
                    return true;
                }
                if ("com.android.packageinstaller".equals(runningTasks.get(0).topActivity.getPackageName().toLowerCase()) && isFileManagerActivity(runningTasks.get(1).topActivity.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both branches replace any pending message 3 with one due in 100 ms, so quick repeated mounts
     * collapse into one. Only the branch with no file manager in front also sends message 1
     * carrying the path.
     */
    public final void onNewDeviceMounted(String str) {
        try {
            if (isFileManagerForeground()) {
                LogUtils.v("size", "doMountNewDevice show_hint ");
                this.handler.removeMessages(3);
                this.handler.sendEmptyMessageDelayed(3, 100L);
            } else {
                LogUtils.v("size", "doMountNewDevice show_dialog ");
                Message obtainMessage = this.handler.obtainMessage();
                obtainMessage.obj = str;
                obtainMessage.what = 1;
                this.handler.removeMessages(3);
                this.handler.sendEmptyMessageDelayed(3, 100L);
                this.handler.sendMessage(obtainMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With z true it records and broadcasts only; with z false it also calls onNewDeviceMounted.
     */
    public final void recordMount(String str, boolean z) {
        try {
            this.mountedPaths.add(str);
            // Writes each path followed by a newline. HashSet order is unspecified, so line order
            // may vary. A failed write is printed and the mount broadcast still goes out.
            try (FileOutputStream openFileOutput = this.context.openFileOutput("file_manager", 4);
                 BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(openFileOutput))) {
                Iterator<String> it = this.mountedPaths.iterator();
                while (it.hasNext()) {
                    bufferedWriter.write(it.next() + '\n');
                }
                bufferedWriter.close();
                openFileOutput.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setAction("com.calvatix.market.filemanager.mount");
            this.context.sendBroadcast(intent);
            if (z) {
                return;
            }
            onNewDeviceMounted(str);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Forgets an unmounted path: rewrites the "file_manager" list without it and tells the file
     * manager views that a volume went away.
     */
    public final void recordUnmount(String str) {
        this.mountedPaths.remove(str);
        try (FileOutputStream openFileOutput = this.context.openFileOutput("file_manager", 4);
             BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(openFileOutput))) {
            for (String path : this.mountedPaths) {
                bufferedWriter.write(path + '\n');
            }
            bufferedWriter.close();
            openFileOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction("com.calvatix.market.filemanager.unmount");
        this.context.sendBroadcast(intent);
    }

    /**
     * Stops the polling and drops queued prompts when the service goes away.
     */
    public final void destroy() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Exact match on three class names; null or any other name gives false.
     */
    public static boolean isFileManagerActivity(String str) {
        try {
            return "com.calvatix.market.filemanager.FileMangerEnterAct".equals(str) || "com.calvatix.market.filemanager.FileManagerListAct".equals(str) || "com.calvatix.market.filemanager.imagescan.ImageWatcherAct".equals(str);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
