/*
 * Finishes the given activity with RESULT_OK, and does nothing when it is null.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.app.Activity

class FinishActivityLambda(
  private val activity: Activity?,
) : () -> Unit {
  override fun invoke(): Unit = run {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
}
