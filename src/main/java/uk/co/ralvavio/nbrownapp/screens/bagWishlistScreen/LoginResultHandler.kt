/*
 * Reacts to a login result for the bag screen. A pending request code of 2000, 2001 or 2002 is
 * only reset to -1, and any other code refreshes the bag. The shared login state is then marked as
 * not pending.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginResultObject
import uk.co.ralvavio.nbrownapp.login.data.WeakInstanceProvider

class LoginResultHandler(
    private val fragment: BagFragment) : (LoginResultObject?) -> Unit {
    /**
     * A null result is ignored. All handling needs fragment.isAdded to be true.
     */
    override fun invoke(p1: LoginResultObject?) {
        p1 ?: return
        if (fragment.isAdded) {
            // Each listed code is consumed by resetting it to -1, so a later result takes the else
            // path.
            when (fragment.pendingRequestCode) {
                2000, 2002 -> {
                    fragment.pendingRequestCode = -1
                }

                2001 -> {
                    fragment.pendingRequestCode = -1
                }

                else -> {
                    // Logged-in users get refreshAfterLogin with a callback that reloads the bag;
                    // others reload straight away.
                    if (fragment.loginUserHelper.isLoggedIn()) {
                        fragment.viewModel.refreshAfterLogin(
                            BagLoginRetryCallback(
                                fragment
                            )
                        )
                    } else {
                        fragment.reloadBag()
                    }
                }
            }
            // Runs after every branch, but only while the fragment is attached.
            WeakInstanceProvider.getInstance(fragment.requireContext())
                .getLoginState().isPending = false
        }
    }
}
