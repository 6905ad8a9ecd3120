package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.net.Uri
import app.bundle.CreditCheckResponseNavType
import navargs.NavArgJsonConverter
import navigation.Navigator
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.CreditApplicationCompleteDestination

private class NavigateToResultsAction(private val navigator: Navigator) : (CreditCheckResponse) -> Unit {
    override fun invoke(creditCheckResponse: CreditCheckResponse) {
        // The cast throws ClassCastException for any other converter type.
        val converter = (CreditCheckResponseNavType.converter as NavArgJsonConverter)
        val jsonString = converter.toJson(creditCheckResponse)
        // Escapes '/', '?' and similar so the JSON stays one route segment.
        val encodedJson = Uri.encode(jsonString)
        navigator.navigate("${CreditApplicationCompleteDestination.NAME}/${encodedJson}")
    }
}
