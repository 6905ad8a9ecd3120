/*
 * Handles clicks on the test tools screen, with the action code chosen per button. A click sets a
 * mock data layer from pasted text, starts the fragment's test flow, expands or collapses the data
 * layer section, or clears the stored token and input. State lives in the fragment's binding and
 * the shared SessionStoreHolder store.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.view.View
import android.widget.Toast
import checkout.ServiceDataLayerObject
import escape.JavaEscapes
import logging.Logger2
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.network.repositories.SessionStoreHolder

class TestToolsClickListener(
    val fragment: ScreenTestToolsFragment,
    val action: Int
) : View.OnClickListener {

    // 0: set mock data layer, 1: start flow, 2: toggle data layer section, otherwise: clear data layer
    override fun onClick(view: View) {
        // Any code other than 0, 1 or 2 falls through to clearDataLayer, so an unexpected value
        // clears rather than fails.
        when (action) {
            0 -> setDataLayer()
            1 -> fragment.startTestFlow()
            2 -> toggleDataLayer()
            else -> clearDataLayer()
        }
    }

    private fun toggleDataLayer() {
        fragment.binding.run {
            // The content's current visibility decides the new state, and the icon is switched to
            // match it.
            if (dataLayerSection.dataLayerContent.visibility == View.VISIBLE) {
                dataLayerSection.dataLayerContent.visibility = View.GONE
                dataLayerSection.dataLayerToggleIcon.setImageResource(R.drawable.ic_expand)
            } else {
                dataLayerSection.dataLayerContent.visibility = View.VISIBLE
                dataLayerSection.dataLayerToggleIcon.setImageResource(R.drawable.ic_collapse)
            }
        }
    }

    private fun setDataLayer() {
        val sessionStore = SessionStoreHolder.sessionStore
        val dataLayerText = fragment.binding.dataLayerSection.dataLayerInput.text.toString()
        // Release builds never touch the session store and show the same error toast as a parse
        // failure.
        if (DevFlags.isDebugBuild) {
            // The raw pasted text becomes the auth token before parsing, so it stays set even when
            // parsing fails below.
            sessionStore.authToken = dataLayerText
            try {
                // the pasted text is Java-escaped, unescape it before parsing as JSON
                val unescaped = JavaEscapes.unescapeJava(dataLayerText)
                val jsonText = kotlin.text.b0_2.H(unescaped)
                // Gson throws on malformed JSON, and the catch turns that into a toast.
                sessionStore.loginHelper.dataLayerLiveData.k(GsonProvider.gson.fromJson(jsonText, ServiceDataLayerObject::class.java))
            } catch (ex: Exception) {
                ex.printStackTrace()
                Toast.makeText(fragment.context, "an error was encountered when setting the dataLayer, please check your json is valid. #sorry :(", Toast.LENGTH_SHORT).show()
                // Returning skips the success toast.
                return
            }
            Toast.makeText(fragment.context, "you have set the mock dataLayer #yayyy", Toast.LENGTH_SHORT).show()
        } else {
            Logger2.d("Trying to set mocked datalayer in release build, this should never happen")
            Toast.makeText(fragment.context, "an error was encountered when setting the dataLayer, please check your json is valid. #sorry :(", Toast.LENGTH_SHORT).show()
        }
    }

    private fun clearDataLayer() {
        SessionStoreHolder.sessionStore.authToken = ""
        // Refilling the input from the just-cleared token keeps the field and the store in step.
        fragment.binding.dataLayerSection.dataLayerInput.setText(SessionStoreHolder.sessionStore.authToken)
    }
}
