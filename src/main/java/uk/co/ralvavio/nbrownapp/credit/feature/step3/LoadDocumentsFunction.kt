package uk.co.ralvavio.nbrownapp.credit.feature.step3

/**
 * Adapts viewModel.loadDocuments to a plain () -> Unit callback.
 */
private class LoadDocumentsFunction(private val viewModel: CreditApplicationStepThreeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadDocuments()
    }
}
