package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.view.View

/**
 * Marks a view (card, name, address and e-mail fields, web views) as sensitive for the session
 * replay SDK. The SDK is a stand-in here and records nothing, so there is nothing to mask.
 */
fun maskSensitiveView(view: View) {
}
