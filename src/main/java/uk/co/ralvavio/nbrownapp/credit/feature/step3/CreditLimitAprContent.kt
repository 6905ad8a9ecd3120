package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that redraws the summary with the same limit and APR.
 */
internal class CreditLimitAprContent(
  private val creditLimit: String,
  private val apr: String,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    CreditLimitSummary(creditLimit = creditLimit, representativeApr = apr, p = p1, changed = updateChangedFlags(changed or 1))
  }
}
