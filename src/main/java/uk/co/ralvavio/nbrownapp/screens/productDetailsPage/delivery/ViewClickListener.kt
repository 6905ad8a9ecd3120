package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import android.view.View

/** View click listener of the Delivery subscription PDP; every index shows the terms and conditions */
class ViewClickListener(private val fragment: UnlimitedDeliveryFragment, private val index: Int) : View.OnClickListener {

    /**
     * Both branches call showTermsAndConditions, so the click never depends on index.
     */
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.openTermsAndConditions()
            else -> fragment.openTermsAndConditions()
        }
    }
}
