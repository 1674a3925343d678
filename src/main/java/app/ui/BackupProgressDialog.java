/*
 * Dialog showing simulated backup progress: it inflates a progress bar layout, blocks
 * outside-touch cancellation and runs a 3-second accelerating animation from 1 to 100 whose
 * updates go to a ProgressUpdateListener with the binding and dialog. Dismissing cancels it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import anim.ProgressUpdateListener;

import com.drarotia.launcher.base.dialog.BaseDialog;
import com.drarotia.launcher.beta.R;

import databinding.LayoutDialogBackupProcessBinding;

import androidx.viewbinding.ViewBindings;

public final class BackupProgressDialog extends BaseDialog {

    public final static int INITIAL_PROGRESS = 0;      // 初始进度0

    /**
     * Created in onCreate, so it stays null until the dialog is first shown.
     */
    public ValueAnimator animator;

    public BackupProgressDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getWindow() != null) {
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View root = LayoutInflater.from(this.getContext())
            .inflate(R.layout.layout_dialog_backup_process, null, false);
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
        // Manual view binding: a layout without the progress id fails at once with its resource
        // name.
        if (progress == null) {
            String resourceName = root.getResources().getResourceName(R.id.progress);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout = (LinearLayout) root;
        LayoutDialogBackupProcessBinding binding = new LayoutDialogBackupProcessBinding(layout, progress);

        this.setContentView(layout);
        this.setCanceledOnTouchOutside(false);

        // 创建模拟进度动画
        animator = ValueAnimator.ofInt(INITIAL_PROGRESS + 1, 100);
        animator.setDuration(3000); // 耗时定义为3000ms
        // With the default factor the fraction is t squared, so at 1.5 s (t = 0.5) the value is 1
        // + (int)(0.25 × 99) = 25.
        animator.setInterpolator(new AccelerateInterpolator()); // 使用加速插值器
        animator.addUpdateListener(new ProgressUpdateListener(1, binding, this));

        animator.start();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Null if dismiss runs before onCreate; cancelling stops progress updates after the dialog
        // is gone.
        if (animator != null) {
            animator.cancel();
        }
    }
}
