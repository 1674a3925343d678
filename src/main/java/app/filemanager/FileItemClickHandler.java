/*
 * Handles a tap on one row of the file list by acting on the matching file in the list activity.
 * It reaches the activity through the row holder's adapter listener, looks the entry up by the
 * bound position, and then, based on whether the file exists, is readable, is a directory and what
 * its type is, browses into the directory, opens or installs an APK, previews an image or video,
 * or hands the file to another app. Failures end in a short toast, and the result returned is
 * Unit.
 */
package app.filemanager;

import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.filemanager.FileManagerListAct;
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper;
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile;
import com.drarotia.launcher.service.history.app.AppHistoryService;

import app.ui.binding.FileItemBinding;
import app.ui.compat.DelegatingCallback;
import app.util.AppLauncher;
import model.FileInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class FileItemClickHandler implements Function1 {
    public final FileListAdapter.FileViewHolder holder;
    public final int position;

    public FileItemClickHandler(FileListAdapter.FileViewHolder fileViewHolder, int position) {
        this.holder = fileViewHolder;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int messageId;
        String title;
        FileListAdapter.FileViewHolder fileViewHolder = this.holder;
        int index = this.position;
        // With no listener set on the adapter the tap does nothing.
        FileListAdapter.OnItemActionListener onItemActionListener = fileViewHolder.getAdapter().listener;
        if (onItemActionListener != null) {
            // The listener must be a DelegatingCallback whose target is the FileManagerListAct;
            // any other listener type throws ClassCastException.
            FileManagerListAct fileManagerListAct = (FileManagerListAct) ((DelegatingCallback) onItemActionListener).target;
            ArrayList<MyFile> mediaFiles = FileManagerListAct.mediaFiles;
            Intrinsics.checkNotNullParameter(fileManagerListAct, "this$0");
            ArrayList<FileInfo> fileList = fileManagerListAct.fileList;
            Intrinsics.checkNotNull(fileList);
            // position was captured at bind time, so it picks the tapped file only while the
            // activity's list matches the adapter's rows.
            FileInfo entry = fileList.get(index);
            Intrinsics.checkNotNullExpressionValue(entry, "mFiles!![position]");
            FileInfo baseFile = entry;
            String filePath = baseFile.path;
            File file = new File(filePath);
            // A missing file is checked before readability, so a deleted file reports not-exist
            // even if its flag says readable.
            if (!file.exists()) {
                messageId = R.string.app_file_manager_not_exist;
            } else if (baseFile.readable) {
                if (baseFile.directory) {
                    Intrinsics.checkNotNull(fileManagerListAct.categoryHelper);
                    // Entering a directory rescans it into the activity's category counts, records
                    // it as the current path and shows its name in the toolbar, with an empty
                    // title for a null name.
                    FileCategoryHelper.scanDirectory(baseFile.path, fileManagerListAct.categoryCounts, false, false, fileManagerListAct);
                    fileManagerListAct.currentPath = baseFile.path;
                    title = baseFile.name;
                    FileItemBinding fileItemBinding = fileManagerListAct.binding;
                    if (fileItemBinding == null) {
                        // Reaching here means binding was never assigned, which throws instead of
                        // using a null binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fileItemBinding.toolbar.setTitle(title == null ? "" : title);
                } else if (baseFile.type == 3) {
                    // With installState 2 the package is recorded in history and then opened. Any
                    // other state starts an install from the file.
                    if (baseFile.installState == 2) {
                        AppHistoryService service = AppHistoryService.Companion.getInstance();
                        String packageName = baseFile.packageName;
                        Intrinsics.checkNotNullExpressionValue(packageName, "baseFile.packageName");
                        service.saveAction(packageName);
                        packageName = baseFile.packageName;
                        Intrinsics.checkNotNullExpressionValue(packageName, "baseFile.packageName");
                        AppLauncher.openApp(packageName);
                    } else {
                        AppUtils.installApp(filePath);
                    }
                } else if (baseFile.type == 2) {
                    Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
                    // Type 2 is the value the adapter shows with a video thumbnail and type 1 the
                    // image one; each is passed to openPreview as is.
                    fileManagerListAct.openPreview(2, filePath);
                } else if (baseFile.type == 1) {
                    Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
                    fileManagerListAct.openPreview(1, filePath);
                } else {
                    Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
                    // Type 4 files open with an audio MIME type; every other remaining type falls
                    // through to a generic view intent with any MIME type.
                    if (baseFile.type == 4) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(UriUtils.file2Uri(new File(filePath)), "audio/*");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            fileManagerListAct.startActivity(intent);
                            // Success returns at once; after a failure control falls to the shared
                            // return below.
                            return Unit.INSTANCE;
                        } catch (Exception exception) {
                            // Any exception from building the content URI or starting the
                            // activity, such as no app handling the intent, ends in the no-app
                            // toast.
                            exception.printStackTrace();
                            ToastUtils.showShort(R.string.app_file_manager_no_app);
                        }
                    } else {
                        try {
                            Intent intent2 = new Intent();
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.setAction("android.intent.action.VIEW");
                            intent2.setDataAndType(UriUtils.file2Uri(new File(filePath)), "*/*");
                            intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            fileManagerListAct.startActivity(intent2);
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                            ToastUtils.showShort(R.string.app_file_manager_no_app);
                        }
                    }
                }
                return Unit.INSTANCE;
            } else {
                messageId = R.string.app_file_manager_no_permission;
            }
            // messageId is either the not-exist or the no-permission string, the only two paths
            // that reach this toast.
            ToastUtils.showShort(messageId);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
