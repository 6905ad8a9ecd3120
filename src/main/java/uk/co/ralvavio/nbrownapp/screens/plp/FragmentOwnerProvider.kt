package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.fragment.app.c0_2

/**
 * Returns the owner given at construction on every call.
 */
class FragmentOwnerProvider(private val owner: c0_2) : Function0<c0_2> {
   override fun invoke(): c0_2 {
        return owner
    }
}
