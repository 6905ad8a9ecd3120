package uk.co.ralvavio.nbrownapp.screens.base

import android.view.View

/**
 * BackClickListener.kt
 *
 * Handles onClick events for the back button of a BaseActivity object
 *
 */

class BackClickListener(activity: BaseActivityForFragment, type: Int) : View.OnClickListener {
    private val mActivity: BaseActivityForFragment = activity

    override fun onClick(view: View) {
        // The icon is cleared before onBackPressed, so it is already gone when the previous screen
        // appears.
        mActivity.clearNavigationIcon()
        mActivity.onBackPressed()
    }
}
