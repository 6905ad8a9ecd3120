package uk.co.ralvavio.nbrownapp.screens.base

import android.view.MenuItem
import android.view.View

/**
 * MenuItemClickListener.kt
 *
 * Handles onClick events for the MenuItem of a BaseActivity object
 *
 */

class MenuItemClickListener(activity: BaseActivity, item: MenuItem, type: Int) : View.OnClickListener {
    private val mActivity: BaseActivity = activity
    private val mMenuItem: MenuItem = item

    /**
     * Forwards to onOptionsItemSelected, so this view acts like the menu item itself. The type
     * argument is not kept.
     */
    override fun onClick(view: View) {
        mActivity.onOptionsItemSelected(mMenuItem)
    }
}
