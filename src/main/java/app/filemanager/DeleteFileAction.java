/*
 * Confirm handler that hides the row's delete icon, deletes the file at the entry's path, and only
 * if that succeeds removes the entry at the stored position and redraws the whole list.
 */
package app.filemanager;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;

import model.FileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteFileAction implements Function1 {
    public final FileListAdapter.FileViewHolder $holder;
    public final FileInfo $item;
    public final int $position;

    public DeleteFileAction(int i, FileListAdapter.FileViewHolder fileViewHolder, FileInfo fileInfo) {
        this.$holder = fileViewHolder;
        this.$item = fileInfo;
        this.$position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        FileListAdapter.FileViewHolder fileViewHolder = this.$holder;
        ((ImageView) fileViewHolder.binding.delete).setVisibility(View.GONE);
        // When the delete fails, the list and adapter are left as they were.
        if (!FileUtils.delete(this.$item.path)) {
            return Unit.INSTANCE;
        }
        fileViewHolder.getAdapter().files.remove(this.$position);
        this.$holder.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
