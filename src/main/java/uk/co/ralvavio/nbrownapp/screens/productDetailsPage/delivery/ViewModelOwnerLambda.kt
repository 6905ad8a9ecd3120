/*
 * Returns the fragment it was given on every call.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import androidx.fragment.app.Fragment

class ViewModelOwnerLambda(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
