package uk.co.ralvavio.nbrownapp.credit.data

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

/**
 * The `AgreementDocumentFetcher` class fetches the credit agreement html document through the
 * repository's credit service.
 *
 * @property repository The [repository] is an instance of the [CreditRepositoryImpl] class that is
 * used to access the credit service and get the agreement document.
 * @property customerName The [customerName] is the name of the customer for whom the agreement is
 * being fetched.
 * @property customerAddress The [customerAddress] is the address of the customer for whom the
 * agreement document is being fetched.
 * @property creditDetails The `creditDetails` parameter is an instance of the [CreditDetails] class
 * that is sent to the credit service in the agreement document request.
 */
class AgreementDocumentFetcher internal constructor(
    private val repository: CreditRepositoryImpl,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails
) {
    /**
     * tradingTitle is read from loggedInAuthState on every call rather than at construction, so it
     * follows the current login. Only the html form is fetched. A non-2xx status returns normally,
     * and the caller must close the body.
     */
    suspend operator fun invoke(): Response<ResponseBody> =
        repository
            .creditService
            .getAgreementHtml(
                GetAgreementDocumentRequest(
                    tradingTitle = repository.loggedInAuthState.accountTradingTitle,
                    customerName = customerName,
                    customerAddress = customerAddress,
                    creditDetails = creditDetails
                )
            )
}
