package uk.co.ralvavio.nbrownapp.screens.freeFormat

import android.view.View
import app.content.model.CmsComponent

/**
 * View Click Listener to handle Deeplinks
 *
 * @property floatingComponent CMS Response
 * @property holder Deeplink holder
 * @property index 0 for the text, 1 for the title, any other value for the subtitle button
 */
class DeeplinkClickListener(val floatingComponent: CmsComponent, val holder: DeeplinkHolder, val index: Int) : View.OnClickListener {

    /**
     * Function called when Deeplink (Text, Title & Subtitle Button) clicked
     *
     * @param v clicked view
     */
    override fun onClick(v: View) {
        // Indexes 0 and 1 both open deeplink and differ only in the label passed. Any other index
        // opens secondaryDeeplink with subtitle. A null link makes the click do nothing.
        when (index) {
            0 -> {
                floatingComponent.deeplink?.let { holder.onDeeplinkClicked.invoke(it, floatingComponent.text) }
            }
            1 -> {
                floatingComponent.deeplink?.let { holder.onDeeplinkClicked.invoke(it, floatingComponent.title) }
            }
            else -> {
                floatingComponent.secondaryDeeplink?.let { holder.onDeeplinkClicked.invoke(it, floatingComponent.subtitle) }
            }
        }
    }
}
