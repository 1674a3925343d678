/*
 * No-argument callback, set as the delete dialog's dismiss callback, that hides the delete icon of
 * the captured row holder and returns Unit.
 */
package app.filemanager;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideProgressAction implements Function0 {
    public final FileListAdapter.FileViewHolder $holder;

    public HideProgressAction(FileListAdapter.FileViewHolder fileViewHolder) {
        this.$holder = fileViewHolder;
    }

    @Override
    public final Object invoke() {
        FileListAdapter.FileViewHolder fileViewHolder = this.$holder;
        ((ImageView) fileViewHolder.binding.delete).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
