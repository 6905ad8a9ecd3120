package uk.co.ralvavio.nbrownapp.onboarding.feature

import kotlin.jvm.functions.Function0

class LastPageIndexLambda(
  private val items: List<OnboardingItem>,
) : Function0<Int> {
  override fun invoke(): Int = run {
            // Three items give 2; an empty list gives -1.
            items.size - 1
        }
}
