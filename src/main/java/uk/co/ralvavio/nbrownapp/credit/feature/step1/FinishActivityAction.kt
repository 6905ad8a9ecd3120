/*
 * Finishes the given activity when invoked, and does nothing if it is null.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity

internal class FinishActivityAction(
    private val activity: Activity?,
) : () -> Unit {
    override operator fun invoke() = activity?.finish() ?: Unit
}
