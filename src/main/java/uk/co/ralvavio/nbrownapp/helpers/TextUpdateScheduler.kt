/*
 * Posts a dots animator on a shared handler after 500 ms and stores it for later cancellation.
 */
package uk.co.ralvavio.nbrownapp.helpers

import androidx.appcompat.widget.AppCompatTextView

object TextUpdateScheduler {
    const val DELAY_MILLI_SECONDS = 500L

    fun scheduleTextUpdate(textView: AppCompatTextView?, baseText: String?) {
        val newRunnable = DotsAnimator(textView, baseText)

        // Only the latest runnable is kept, so cancelling removes only that one.
        DotsAnimationState.animationRunnable = newRunnable
        DotsAnimationState.handler.postDelayed(
            newRunnable,
            DELAY_MILLI_SECONDS
        )
    }

    fun cancelTextUpdate() {
        DotsAnimationState.animationRunnable?.let {
            DotsAnimationState.handler.removeCallbacks(it)
        }
    }
}
