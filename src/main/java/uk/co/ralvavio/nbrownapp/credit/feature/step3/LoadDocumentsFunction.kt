/*
 * No-argument callback that runs the view model's loadDocuments on every invocation.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal class LoadDocumentsFunction(private val viewModel: CreditApplicationStepThreeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadDocuments()
    }
}
