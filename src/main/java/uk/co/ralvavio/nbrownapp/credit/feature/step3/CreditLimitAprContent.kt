package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.CreditLimitSummary

/**
 * Redraws the summary with the same limit and APR.
 */
internal class CreditLimitAprContent(
  private val creditLimit: String,
  private val apr: String,
  private val changed: Int,
) {
  @Composable
  operator fun invoke() {
    CreditLimitSummary(creditLimit = creditLimit, apr = apr)
  }
}
