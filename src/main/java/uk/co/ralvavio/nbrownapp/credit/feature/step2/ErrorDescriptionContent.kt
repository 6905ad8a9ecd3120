package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.foundation.text.d3_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors

@Composable
fun ErrorDescriptionContent() {
    val body = d3_2.c3(CreditStrings.credit_step_2_error_desc)
    // Colour and weight are fixed here, so callers cannot restyle the error description text.
    Text(text = body, color = AppColors.errorDescriptionColor, fontWeight = FontWeight.t0)
}
