/*
 * On click, opens a bottom sheet on the checkout activity that describes a credit account, with
 * the content chosen by the type given at construction. Type 0 shows a list sheet of how-it-works
 * steps and legal information from the CMS checkout content, and its apply action is delegated to
 * the fragment. Any other type shows a text sheet with payment information from the credit payment
 * live data. Both titles format the credit display name into a string resource.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import checkout.adapters.ApplyStepsAdapter
import android.view.View
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider

/**
 * Listener to show information about the credit account in a bottom sheet.
 */
class CreditAccountClickListener(
    private val viewModel: PaymentFragment,
    private val creditDisplayName: String,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any type other than 0 takes the existing-account branch.
        when (type) {
            /*
             * New credit account: steps and legal information from CMS
             */
            0 -> {
                val context = viewModel.context
                val bottomSheetManager = viewModel.checkoutActivity?.bottomSheet
                val title = viewModel.getString(StringResourceIds.payment_credit_brand_account).format(creditDisplayName)
                val onApplyClick = DelegatingUnitFunction(viewModel)
                // Without a context, or without a checkoutActivity or bottom sheet, no sheet is
                // shown.
                context?.let {
                    // Missing CMS content or a null field becomes empty through orEmpty, so the
                    // sheet still opens without steps.
                    val applyStepsAdapter = ApplyStepsAdapter(
                        CmsContentRepositoryProvider.getInstance(CmsContentRepository.getInstance()).checkoutContent.value?.newCreditAccountContent?.howItWorks.orEmpty(),
                        CmsContentRepositoryProvider.getInstance(CmsContentRepository.getInstance()).checkoutContent.value?.newCreditAccountContent?.legalInformation.orEmpty(),
                        onApplyClick
                    )
                    bottomSheetManager?.showListSheet(
                        it,
                        applyStepsAdapter,
                        title,
                        null
                    )
                }
            }
            else -> {
            /*
                 * Existing credit account: payment information text
                 */
                val context = viewModel.context
                val activity = viewModel.checkoutActivity
                val bottomSheetManager = activity?.bottomSheet
                val title =
                    viewModel.getString(StringResourceIds.payment_credit_pay_with_account)
                        .format(creditDisplayName)
                // Missing payment information gives empty text rather than skipping the sheet.
                val dialogText =
                    viewModel.paymentViewModel.creditPayment.liveData.value?.existingCreditAccountContent?.paymentInformation
                        .orEmpty()
                context?.let {
                    bottomSheetManager?.showTextSheet(
                        it,
                        dialogText,
                        title
                    )
                }
            }
        }

    }
}
