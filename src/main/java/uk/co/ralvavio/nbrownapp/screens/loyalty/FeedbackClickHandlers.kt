package uk.co.ralvavio.nbrownapp.screens.loyalty

import uk.co.ralvavio.nbrownapp.navigation.Destination
import uk.co.ralvavio.nbrownapp.navigation.Navigator
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

/** A feedback sheet entry's link: the sheet closes and the link opens in the browser. */
class FeedbackLinkClickHandler(private val fragment: LoyaltyFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.bottomSheetController.dismissDialog()
        fragment.openUrl(url)
    }
}

/** A feedback sheet's FAQ entry: the sheet closes and the loyalty FAQ screen opens. */
class FeedbackFaqClickHandler(private val fragment: LoyaltyFragment) : () -> Unit {
    override fun invoke() {
        fragment.bottomSheetController.dismissDialog()
        val activity = fragment.activity as? BaseActivity ?: return
        Navigator(activity).navigateTo(Destination.LOYALTY_FAQ)
    }
}
