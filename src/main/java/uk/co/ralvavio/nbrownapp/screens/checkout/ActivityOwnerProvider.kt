/*
 * Returns the wrapped fragment as Any each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.fragment.app.Fragment

class ActivityOwnerProvider(private val owner: Fragment): () -> Any {
    override fun invoke(): Any {
        return owner
    }
}
