/*
 * Runnable that cycles a TextView's trailing dots from three to two to one and repeats, reposting
 * itself on the shared handler every 500 ms.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import android.widget.TextView;

public final class DotsAnimator implements Runnable {
    public final TextView textView;
    public final String baseText;

    public DotsAnimator(TextView textView, String baseText) {
        this.textView = textView;
        this.baseText = baseText;
    }

    @Override
    public final void run() {
        // The counter is static and shared, so two animators running at once advance the same
        // count.
        DotsAnimationState.dotCount++;
        switch (DotsAnimationState.dotCount) {
            case 1:
                textView.setText(baseText + "...");
                break;
            case 2:
                textView.setText(baseText + "..");
                break;
            case 3:
                textView.setText(baseText + ".");
                // The count resets after the one-dot step, so the next run shows three dots again.
                DotsAnimationState.dotCount = 0;
                break;

        }
        // Reposts on every run, so the loop ends only when this runnable is removed from the
        // handler.
        DotsAnimationState.handler.postDelayed(this, 500);
    }
}
