/*
 * Passes the brand name straight to Step2Message and adds nothing else.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.Step2Message

@Composable
fun CreditBrandTitleWrapper(creditBrandName: String) {
    Step2Message(creditBrandName)
}
