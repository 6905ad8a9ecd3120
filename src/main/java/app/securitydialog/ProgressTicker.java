package app.securitydialog;

import com.cyberfend.cyfsecurity.CircleProgressBar;

public final class ProgressTicker implements Runnable {
    public final CircleProgressBar progressBar;

    public ProgressTicker(CircleProgressBar circleProgressBar) {
        this.progressBar = circleProgressBar;
    }

    // Advances the progress bar one step every 100 ms until it reaches 9 steps.
    @Override
    public final void run() {
        // Once the count reaches 9, a run changes nothing and posts nothing more.
        if (progressBar.r0 < 9) {
            progressBar.r0++;
            progressBar.l0 += 1.0f;
            // postInvalidate only queues a redraw, so it may be called off the UI thread.
            progressBar.postInvalidate();
            progressBar.s0.postDelayed(progressBar.t0, 100L);
        }
    }
}
