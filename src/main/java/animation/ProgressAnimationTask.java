package animation;

import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2;

/**
 * Fills a CircleGearView2's ring from empty up to target, easing out: view.stepInterval steps
 * spread over view.animDuration, where after step s the ring shows
 * target * stepScale * s * (2 * stepInterval - s) / 200 (stepScale is 200 / stepInterval^2, so the
 * last step lands exactly on target). Runs on its own thread and redraws with postInvalidate.
 */
public final class ProgressAnimationTask implements Runnable {
    public final CircleGearView2 view;
    public final int target;

    public ProgressAnimationTask(CircleGearView2 view, int target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void run() {
        int steps = (int) view.stepInterval;
        long delay = steps > 0 ? Math.max(1L, view.animDuration / steps) : 0L;
        int capped = Math.max(0, Math.min(target, view.maxProgress));
        while (view.step < steps) {
            view.step++;
            double fraction = view.stepScale * view.step * (2.0 * steps - view.step) / 200.0;
            // Same +1 as setProgress, so the finished ring matches a direct setProgress(target).
            view.progressValue = capped * Math.min(1.0, fraction) + 1;
            view.postInvalidate();
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
        }
        view.progressValue = capped + 1;
        view.postInvalidate();
    }
}
