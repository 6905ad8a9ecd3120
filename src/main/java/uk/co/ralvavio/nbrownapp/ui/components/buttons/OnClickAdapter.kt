/*
 * Wraps a click handler as a zero-argument Lambda that forwards each call.
 */
package uk.co.ralvavio.nbrownapp.ui.components.buttons

import kotlin.jvm.internal.Lambda

class OnClickAdapter(
    private val onClick: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick()
    }
}
