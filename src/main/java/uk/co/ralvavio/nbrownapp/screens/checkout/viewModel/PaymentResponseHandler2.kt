package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import brand.BrandEnum
import app.brand.BrandHelper
import app.brand.BrandLogos
import credit.CreditDetailsResponse
import ui.message.Event
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.R

/**
 * Called with a credit details response: stores it, picks the brand's credit icon, signals a
 * payment option update, then reports completion.
 */
class PaymentResponseHandler2 constructor(
	private val viewModel: PaymentBaseViewModel,
	private val isMultipleApi: Boolean,
	private val event: Int,
) : (CreditDetailsResponse) -> Unit
{
    override fun invoke(response: CreditDetailsResponse)
	{
        viewModel.creditPayment.creditDetails = response
        viewModel.refreshState.value = response
        viewModel.creditPayment.creditIconId.value = with(viewModel) {
            // A missing trading title or a brand not listed here ends as null and then 0, so no
            // icon resource is set.
            when (bagRepository.customerDetails?.accountTradingTitleId?.let(BrandHelper::findBrandEnum)) {
                BrandEnum.OXENDALES -> BrandLogos.oxiMonogram
                BrandEnum.CASHGIFTCARD -> BrandLogos.cgnMonogram
                BrandEnum.INDEPENDENTHOMES -> BrandLogos.ihmMonogram
                BrandEnum.SPLASH -> R.drawable.ic_credit_jdw_pay_selector
                BrandEnum.SPORTSBOX -> R.drawable.ic_credit_pay_sb_selector
                BrandEnum.AMBROSE -> R.drawable.ic_credit_ambrose_pay_selector
                BrandEnum.FRENCHCONNECTION -> R.drawable.ic_credit_fw_pay_selector
                else -> null
            } ?: 0
        }

        viewModel.paymentOptionUpdates.value = Event(true)

        // In multiple-API mode completion goes through postApiResult under this event; otherwise
        // the loading indicator is switched off directly.
        if (isMultipleApi)
		{
            viewModel.postApiResult(event, MultipleApiResult(ApiStatus.SUCCESS))
        }
		else
		{
            viewModel.isLoading.postValue(Event(false))
        }
    }
}
