/*
 * Gives the last item's index; an empty list gives -1.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature


class LastPageIndexLambda(
  private val items: List<OnboardingItem>,
) : () -> Int {
  override fun invoke(): Int = run {
            items.size - 1
        }
}
