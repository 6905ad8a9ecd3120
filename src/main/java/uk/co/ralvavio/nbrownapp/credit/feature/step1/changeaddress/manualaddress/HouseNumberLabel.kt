package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.compose.foundation.text.d3_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

/**
 * Label for the house number field; its stored value keeps at most four characters.
 */
object HouseNumberLabel : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = d3_2.c3(CreditStrings.house_number))
    }
}
