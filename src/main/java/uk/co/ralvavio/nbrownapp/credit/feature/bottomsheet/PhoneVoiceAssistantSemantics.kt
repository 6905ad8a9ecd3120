/*
 * Semantics lambda for a modifier: invoking it sets the node's contentDescription to the supplied
 * string, which screen readers announce for that element.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class PhoneVoiceAssistantSemantics(
    private val phoneNumberForVoiceAssistant: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = phoneNumberForVoiceAssistant
    }
}
