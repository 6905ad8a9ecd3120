/*
 * Clears the loading flag and, if the CMS config reports being offline, shows a retry snackbar
 * that reloads CMS data.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class NetworkErrorChecker(private val activity: MainActivity) {
    fun check() {
        // The flag is cleared whether or not the load succeeded, so the loading indicator never
        // stays on after a check.
        activity.viewModel.isLoading.value = false
        if (!activity.cmsConfig.isOnline) {
            activity.showRetrySnackbar(
                ErrorCode.NETWORK_ERROR.message,
                RetryActionCallbackAlt(activity)
            )
        }
    }
}
