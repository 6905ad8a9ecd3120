/*
 * Handles a credit details response by storing it on the shared view model, choosing a brand logo
 * from the cart's trading title, and signalling a refresh. It then reports completion in one of
 * two ways: as a successful result for the given event id when several calls run together, or by
 * posting that loading has finished.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import brand.Brand
import app.brand.BrandHelper
import app.brand.BrandLogos
import credit.CreditDetailsResponse
import ui.message.Event
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.R

class CreditDetailsResponseHandler constructor(
	private val viewModel: PaymentBaseViewModel,
	private val isMultipleApi: Boolean,
	private val event: Int,
) : (CreditDetailsResponse) -> Unit
{
    override fun invoke(response: CreditDetailsResponse)
	{
        viewModel.creditPayment.creditDetails = response
        viewModel.creditPayment.brandDrawableId.value = with(viewModel) {
            // A missing cart, a missing trading title or an unmatched brand falls to else, and the
            // elvis below turns that null into 0.
            when (bagRepository.cartDetails?.accountTradingTitleId?.let(BrandHelper::findBrandEnum)) {
                Brand.OXENDALES -> BrandLogos.oxiMonogram
                Brand.JACAMO -> BrandLogos.cgnMonogram
                Brand.HOMEESSENTIALS -> BrandLogos.ihmMonogram
                Brand.JDWILLIAMS -> R.drawable.ic_credit_jdw_pay_selector
                Brand.SIMPLYBE -> R.drawable.ic_credit_pay_sb_selector
                Brand.AMBROSEWILSON -> R.drawable.ic_credit_ambrose_pay_selector
                Brand.FASHIONWORLD -> R.drawable.ic_credit_fw_pay_selector
                else -> null
            } ?: 0
        }

        viewModel.refreshState.value = Event(true)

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
