package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.foundation.text.d3_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

/**
 * Takes no arguments; the title always comes from the step two error string.
 */
@Composable
fun ErrorTitleContent() {
    val title = d3_2.c3(CreditStrings.credit_step_2_error_title)
    Text(text = title)
}
