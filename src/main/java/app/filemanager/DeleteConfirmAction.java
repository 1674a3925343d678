/*
 * Callback that, for a non-null file entry, shows the row's delete icon and opens a confirmation
 * dialog about deleting it. The dialog's dismiss callback hides the icon again through
 * HideProgressAction. Confirming passes the position, holder and entry to DeleteFileAction, which
 * carries out the deletion. The argument given to invoke is never read.
 */
package app.filemanager;

import android.view.View;
import android.widget.ImageView;

import app.media.CommonDialog;

import model.FileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteConfirmAction implements Function1 {
    public final FileListAdapter.FileViewHolder $holder;
    public final int $position;
    public final FileInfo $item;

    public DeleteConfirmAction(int i, FileListAdapter.FileViewHolder fileViewHolder, FileInfo fileInfo) {
        this.$holder = fileViewHolder;
        this.$position = i;
        this.$item = fileInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        FileListAdapter.FileViewHolder fileViewHolder = this.$holder;
        int i = this.$position;
        FileInfo fileInfo = this.$item;
        // A null entry opens no dialog; invoke just returns Unit.
        if (fileInfo != null) {
            ((ImageView) fileViewHolder.binding.delete).setVisibility(View.VISIBLE);
            CommonDialog dialog = new CommonDialog(fileViewHolder.getAdapter().context);
            dialog.setTitle(fileViewHolder.getAdapter().context.getString(com.drarotia.launcher.beta.R.string.app_file_manager_delete_title));
            dialog.setMessage(fileViewHolder.getAdapter().context.getString(com.drarotia.launcher.beta.R.string.app_file_manager_delete_content));
            dialog.setConfirmText(fileViewHolder.getAdapter().context.getString(com.drarotia.launcher.beta.R.string.confirm));
            dialog.setCancelText(fileViewHolder.getAdapter().context.getString(com.drarotia.launcher.beta.R.string.cancel));
            dialog.setOnDismissCallback(new HideProgressAction(fileViewHolder));
            // The position captured here is the index DeleteFileAction removes from the adapter's
            // list, so it has to still point at this entry when the user confirms.
            dialog.setOnConfirm(new DeleteFileAction(i, fileViewHolder, fileInfo));
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
