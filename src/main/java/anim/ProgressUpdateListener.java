package anim;

import android.animation.ValueAnimator;

import app.ui.BackupProgressDialog;

import databinding.LayoutDialogBackupProcessBinding;

/**
 * Moves the backup dialog's progress bar along with its animator (kind 1, the only kind used) and
 * closes the dialog once the bar reaches 100.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final LayoutDialogBackupProcessBinding binding;
    public final BackupProgressDialog dialog;

    public ProgressUpdateListener(int kind, LayoutDialogBackupProcessBinding binding, BackupProgressDialog dialog) {
        this.kind = kind;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (Integer) animation.getAnimatedValue();
        binding.progress.setProgress(progress);
        if (progress >= 100) {
            dialog.dismiss();
        }
    }
}
