/*
 * Navigates to the completion screen, carrying the credit check response in the route as a
 * URI-encoded JSON path segment.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.net.Uri
import app.bundle.CreditCheckResponseNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditApplicationCompleteDestination

internal class NavigateToResultsAction(private val navigator: Navigator) : (CreditCheckResponse) -> Unit {
    override fun invoke(creditCheckResponse: CreditCheckResponse) {
        // The nav type writes the response as JSON through its NavArgJsonConverter.
        val jsonString = CreditCheckResponseNavType.serializeValue(creditCheckResponse)
        // Encoding escapes characters such as slashes and braces that would otherwise split or
        // break the route path.
        val encodedJson = Uri.encode(jsonString)
        navigator.navigate("${CreditApplicationCompleteDestination.baseRoute}/${encodedJson}")
    }
}
