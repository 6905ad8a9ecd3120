/*
 * Base for the checkout fragments, giving each one the activity-scoped flags view model and its
 * host typed as CheckoutActivity. On creation the fragment registers itself as the activity's main
 * screen helper. Its final refresh only posts false to the shared loading flag.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutFlagsViewModel
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenCallbacks

/**
 * Base for the checkout screens, sharing the activity scoped [CheckoutFlagsViewModel]
 */
abstract class CheckoutBaseFragment : BasePaymentCardFragment(), MainScreenCallbacks {

    val checkoutViewModel: CheckoutFlagsViewModel by activityViewModels()

    val checkoutActivity: CheckoutActivity?
        get() {
            // Null only when the fragment is detached; an attached activity of any other type
            // makes this cast throw.
            return if (activity != null) activity as CheckoutActivity else null
        }

    //
    // Lifecycle
    //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The most recently created checkout fragment becomes the helper and replaces any earlier
        // one.
        checkoutActivity?.mainScreenHelper = this
    }


    //
    // MainScreenCallbacks
    //

    final override fun refresh() {
        checkoutViewModel.loading.postValue(false)
    }
}
