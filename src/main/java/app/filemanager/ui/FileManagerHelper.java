/*
 * Keeps a list of storage paths in step with mount changes and hands it to a file manager view. A
 * mount event posts message 1 after 500 ms. Message 1 starts a ScanThread, which rebuilds
 * filePaths from the app's private "file_manager" file and then posts message 2 after 50 ms.
 * Message 2 copies filePaths into the owner's view. The public handler, owner and context fields
 * must be set before these calls run, and with a null handler neither message is ever posted. A
 * separate service connection stores the bound binder interface in service.
 */
package app.filemanager.ui;

import callback.FileManagerOwner;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.StatFs;

import app.storage.MountEventReceiver;
import app.storage2.StoragePaths;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.carservice.utilities.item.filemanager.UtilitiesFileManagerView;
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper;
import com.drarotia.launcher.router.NavRouter;

import kotlin.jvm.internal.Intrinsics;

import bratetro.IBrateTroService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class FileManagerHelper implements MountEventReceiver.MountListener, Handler.Callback {
    public Handler handler;
    public IBrateTroService service;
    public FileManagerOwner owner;
    public Context context;
    public ArrayList<String> filePaths;
    public MountEventReceiver mountReceiver;

    /**
     * Turns the bound binder into an IBrateTroService. It uses the local object when
     * queryLocalInterface finds one, and a proxy when the binder is remote. A null binder stores
     * null, and a disconnect leaves service as it was.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            IBrateTroService iBrateTroService;
            FileManagerHelper fileManagerHelper = FileManagerHelper.this;
            int i = IBrateTroService.Stub.VERSION;
            if (iBinder == null) {
                iBrateTroService = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.calvatix.market.IBrateTroService");
                if (queryLocalInterface != null && queryLocalInterface instanceof IBrateTroService) {
                    iBrateTroService = (IBrateTroService) queryLocalInterface;
                } else {
                    iBrateTroService = new IBrateTroService.Stub.Proxy(iBinder);
                }
            }
            fileManagerHelper.service = iBrateTroService;
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Reads the saved paths off the handler's thread so file access does not block message
     * handling; any exception is printed and no refresh is posted.
     */
    public final class ScanThread extends Thread {
        @Override
        public final void run() {
            try {
                FileManagerHelper.loadSavedPaths(FileManagerHelper.this);
                if (FileManagerHelper.this.handler != null) {
                    // Dropping a pending refresh before posting one means scans that finish close
                    // together cause a single view update.
                    FileManagerHelper.this.handler.removeMessages(2);
                    FileManagerHelper.this.handler.sendEmptyMessageDelayed(2, 50L);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Replaces filePaths with a new list once reading ends. A missing "file_manager" file or a read
     * error therefore leaves it empty. Each line is one path, and paths that no longer exist are
     * dropped.
     */
    public static void loadSavedPaths(FileManagerHelper fileManagerHelper) {
        ArrayList<String> paths = new ArrayList<>();
        try (FileInputStream openFileInput = fileManagerHelper.context.openFileInput("file_manager");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openFileInput))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // Lines naming paths that no longer exist are skipped here; addMountPath
                    // repeats the existence check before using the path.
                    if (new File(readLine).exists()) {
                        addMountPath(readLine, paths);
                    }
                } else {
                    openFileInput.close();
                    bufferedReader.close();
                    fileManagerHelper.filePaths = paths;
                    return;
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        fileManagerHelper.filePaths = paths;
    }

    /**
     * Builds the navigation arguments for the file manager screen. A null str falls back to
     * StoragePaths.localFileTitle and a null str2 to StoragePaths.externalStorageDir.
     */
    public static void openFileManager(Context context, FileCategoryHelper.FileCategory fileCategory, String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("com.calvatix.market.extra.back_text", str == null ? StoragePaths.localFileTitle : str);
        bundle.putSerializable("file_category", fileCategory);
        bundle.putString("mount_point", str2 == null ? StoragePaths.externalStorageDir : str2);
        NavRouter.navigateById(context, R.id.fileManagerFragment, bundle);
    }

    /**
     * Adds nothing when the path is missing, cannot be listed (listFiles returns null) or is
     * empty. If StatFs rejects the path with IllegalArgumentException, it is printed and nothing
     * is added. For example, a listable directory with two entries and a block count of 0 adds the
     * path of whichever entry listFiles returns first.
     */
    public static void addMountPath(String str, ArrayList arrayList) {
        if (new File(str).exists()) {
            File[] listFiles = new File(str).listFiles();
            if (listFiles != null) {
                try {
                    if (listFiles.length > 0) {
                        // A mount point without blocks stands for its first child entry
                        if (new StatFs(str).getBlockCount() == 0) {
                            arrayList.add(listFiles[0].getPath());
                        } else {
                            arrayList.add(str);
                        }
                    }
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        try {
            int what = message.what;
            if (what != 1) {
                if (what == 2) {
                    FileManagerOwner callback = this.owner;
                    ArrayList<String> arrayList = this.filePaths;
                    // A null owner, or a null filePaths on the next lines, throws here and the
                    // exception is printed by the catch below.
                    UtilitiesFileManagerView view = callback.view;
                    Intrinsics.checkNotNullParameter(view, "this$0");
                    // Clearing and then adding everything replaces the view's list contents rather
                    // than merging old and new paths.
                    view.getUsbPaths().clear();
                    view.getUsbPaths().addAll(arrayList);
                }
            } else {
                new ScanThread().start();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    @Override
    public final void onMountChanged() {
        try {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeMessages(1);
                this.handler.sendEmptyMessageDelayed(1, 500L);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
