/*
 * Loads the two credit documents for step three: it saves the credit details and fetches the
 * agreement document at the same time, while a separate job updates the documents state after a
 * delay. If both calls return Success, the view model's uiState gets a loaded list of two
 * documents; otherwise model.currentIndex is advanced and uiState gets a flag state.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.di.Success
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.AgreementDocumentRunner
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.PcciDocumentRunner
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

internal suspend fun CoroutineScope.loadDocumentsCoroutine(
  model: CreditApplicationStepThreeViewModel,
  creditDetails: CreditDetails,
  customerName: String,
  customerAddress: GetAgreementDocumentRequest.Address,
) {
  val loadingJob = launch { model.updateDocumentsStateAfterDelay() }
  val deferred = listOf(async { model.saveCreditDetails(creditDetails) }, async { model.fetchAgreementDocument(customerName, customerAddress, creditDetails) }).awaitAll()
  // Cancelled only after both results are in, so the job cannot outlive the two calls.
  loadingJob.cancel()
  val string = deferred
  // Every result must be a Success; a single failure takes the else branch.
  if (string.filterIsInstance<Success<*, *>>().size == deferred.size) {
    // Order matters: index 0 comes from saveCreditDetails and becomes the pcci document, and index
    // 1 comes from the agreement fetch. Both data values must be Strings and
    // model.creditRepository must be a CreditRepositoryImpl, or the casts throw.
    val list: List<CreditDocument> = listOf(CreditDocument(CreditStrings.pcci, (string[0] as Success<*, *>).`data` as String, PcciDocumentRunner(model.creditRepository as CreditRepositoryImpl, creditDetails)::invoke), CreditDocument(CreditStrings.agreement, (string[1] as Success<*, *>).`data` as String, AgreementDocumentRunner(model.creditRepository as CreditRepositoryImpl, customerName, customerAddress, creditDetails)::invoke))
    val mutableStateFlow: kotlinx.coroutines.flow.MutableStateFlow<CreditStepThreeUiState> = model.uiState
    mutableStateFlow.value = mutableStateFlow.value.copy(documentsUiState = LoadedDocumentsUiState(list))
  } else {
    model.currentIndex = model.currentIndex + 1
    val mutableStateFlow: kotlinx.coroutines.flow.MutableStateFlow<CreditStepThreeUiState> = model.uiState
    // The flag is true while the advanced index is below 3: an index of 2 gives true, but 3 gives
    // false.
    mutableStateFlow.value = mutableStateFlow.value.copy(documentsUiState = FlagEnabledState(model.currentIndex < 3))
  }
}
