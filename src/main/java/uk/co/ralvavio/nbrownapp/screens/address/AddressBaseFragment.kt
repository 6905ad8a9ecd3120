/*
 * Base class for the address fragments. Each fragment shares the activity's AddressViewModel and
 * registers itself as the activity's main screen callbacks once the activity exists. On API
 * failures it shows an error dialog that routes each button and cancellation to shared listeners.
 * Subclasses decide what handleError and handleRetry do.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.StyleResources
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.SheetCancelListener
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel
import uk.co.ralvavio.nbrownapp.screens.base.BaseFragment
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenCallbacks

abstract class AddressBaseFragment : BaseFragment(), MainScreenCallbacks {

    /**
     * activityViewModels() returns the AddressActivity's instance, so state set here is seen by
     * the activity and by sibling fragments.
     */
    val viewModel: AddressViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment that reaches onActivityCreated last is the one the activity calls back.
        getAddressActivity()?.mainScreenHelper = this
    }

    /**
     * Refreshing only clears the loading flag; it does not reload data.
     */
    override fun refresh() {
        viewModel.loading.value = false
    }

    /**
     * Also reached through onApiFailure.
     */
    abstract fun handleError(error: ApiFailObject)

    abstract fun handleRetry(error: ApiFailObject)

    // Cancelling the error dialog is handled like its cancel button.
    fun onApiFailure(error: ApiFailObject) = handleError(error)

    /**
     * Returns null once the fragment is detached. The cast throws if the host is any activity
     * other than AddressActivity.
     */
    fun getAddressActivity() =
        if (activity != null) {
            activity as AddressActivity
        } else {
            null
        }

    fun showErrorDialog(error: ApiFailObject) {
        // No dialog is shown when the fragment has no context.
        context?.let { context ->
            AlertDialog.Builder(context, StyleResources.NBAlertDialog).apply {
                setTitle(StringResources.something_went_wrong)
                setMessage(error.errorMessage)
                // The cancel button's listener gets 0, and the retry button's listener gets 1.
                setNegativeButton(
                    StringResources.error_cancel_action,
                    FailDialogClickListener(
                        this@AddressBaseFragment,
                        error,
                        0
                    )
                )
                setOnCancelListener(
                    SheetCancelListener(
                        this@AddressBaseFragment,
                        1,
                        error
                    )
                )

                // Only network errors offer a retry button; other errors show just cancel.
                if (error.errorCode == ErrorCode.NETWORK_ERROR.code){
                    setPositiveButton(
                        StringResources.error_retry_action,
                        FailDialogClickListener(this@AddressBaseFragment, error, 1)
                    )
                }
            }.show()
        }
    }
}
