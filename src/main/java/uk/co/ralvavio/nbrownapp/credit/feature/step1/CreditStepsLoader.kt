/*
 * Fetches the step-one credit documents by starting eight jobs together in the view model's scope,
 * not the scope passed in, and awaiting all of them. If every result is a Success, their values
 * are read as strings, paired into four documents and written into the UI state; otherwise a
 * generic error snackbar is emitted and the documents stay unchanged.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.lifecycle.viewModelScope
import app.di.Success
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.ErrorCodeMessage

internal class CreditStepsLoader(
    private val model: CreditApplicationStepOneViewModel,
    private val buildConfigService: BuildConfigService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // awaitAll keeps list order, so each job's position decides which document it feeds: jobs
        // one and two make document 0, and jobs seven and eight make document 3.
        val results = listOf(
            model.viewModelScope.async(
                block = { LoadItemsCoroutine(model)() },
            ),
            model.viewModelScope.async(
                block = { LoadOptionsCoroutine(model)() },
            ),
            model.viewModelScope.async(
                block = { model.clearCreditData() },
            ),
            model.viewModelScope.async(
                block = { model.refreshCreditData() },
            ),
            model.viewModelScope.async(
                block = { model.fetchCreditDataJob() },
            ),
            model.viewModelScope.async(
                block = { model.reloadCreditDataJob() },
            ),
            model.viewModelScope.async(
                block = { CreditRefreshCoroutine(model)() },
            ),
            model.viewModelScope.async(
                block = LoadApplicationSuspend(model),
            ),
        ).awaitAll()
        when {
            // Check that back-end calls were successful:
            results.filterIsInstance<Success<*, *>>().size == results.size -> {
                // These are looked up by chunk index, so the four titles must match the four pairs
                // that eight results yield.
                val titles = listOf(
                    CreditStrings.an_explanation_of_a_credit_account,
                    CreditStrings.credit_checks_and_your_information,
                    CreditStrings.how_we_make_credit_decisions,
                    CreditStrings.paperless,
                )
                // Only document 0 gets an action, wrapped below as a suspend lambda; a null entry
                // leaves the action null.
                val onClicks = listOf(
                    ExplanationDocumentPdfReference(model.creditRepository),
                    null,
                    null,
                    null,
                )
                // Each document arrives as a title followed by its text.
                val documents = results.filterIsInstance<Success<*, *>>()
                    .map { it.value as String }
                    .chunked(2)
                    .mapIndexed { index, value ->
                        val threads = (buildConfigService as BuildConfigServiceImpl).config.brandName()
                        // Only the case-sensitive {{brand}} token in the second string of each
                        // pair is replaced, and the cast above throws unless the service is a
                        // BuildConfigServiceImpl.
                        val html = value[1].replace(
                            oldValue = "{{brand}}",
                            newValue = threads,
                            ignoreCase = false,
                        )
                        DocumentItem(
                            index = titles[index],
                            snippet = value[0],
                            html = html,
                            action = onClicks[index]?.let { ref -> suspend { ref() } },
                        )
                    }
                // copy keeps the rest of the UI state and swaps in the whole list.
                model.uiState.value = model.uiState.value.copy(
                    documents = documents,
                )
            }
            else -> model.snackbarEvents.emit(ErrorCodeMessage(CreditStrings.generic_error_message))
        }
    }
}
