package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.main.MainScreenBase

class BagClickListener : View.OnClickListener {
    val owner: WishlistFragment
    val mode: Int

    constructor(owner: WishlistFragment, mode: Int) {
        this.owner = owner
        this.mode = mode
    }

    /**
     * Mode 0 navigates through nbNavigator, and any other mode selects the shop tab. If
     * mainActivity returns null, nothing happens.
     */
    override fun onClick(view: View?) {
        if (mode != 0) {
            (owner as MainScreenBase).mainActivity?.selectShopTab(false)
        } else {
            (owner as MainScreenBase).mainActivity?.nbNavigator?.navigate(true, 2)
        }
    }
}
