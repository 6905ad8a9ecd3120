/*
 * Each invocation returns the same wrapped fragment, typed only as Any.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val owner: Fragment): () -> Any {
    override fun invoke(): Any {
        return owner
    }
}
