/*
 * Static state shared by every DotsAnimator: the handler that reposts it, the current runnable and
 * the dot counter.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import android.os.Handler;

public final class DotsAnimationState {
    public static final TextUpdateScheduler dotsState = TextUpdateScheduler.INSTANCE;
    public static final Handler handler = new Handler();

    public static Runnable animationRunnable;

    public static int dotCount;
}
