/*
 * Binds the unlimited-delivery expiring-soon sheet. It sets a brand-tagline title, a subtitle
 * whose price part is bold and a renew button label, then lets the presenter bind the close
 * button, benefits list and terms agreement. The add-to-bag row appears, with its click listener,
 * only when renewalIndicator is true.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.brand.BrandHelper
import app.databinding.DeliveryInfoUnlimitedNewStateBinding
import uk.co.ralvavio.nbrownapp.StringResourceIds

internal class RenewalSheetBinder (
    private val context: Context,
    private val binding: DeliveryInfoUnlimitedNewStateBinding,
    private val currencySign: String,
    private val price: String?,
    private val presenter: DeliverySheetPresenter,
    private val termsAndConditionClicked: () -> Unit,
    private val renewalIndicator: Boolean,
    private val addToBagClicked:  () -> Unit

): () -> Unit {

    override fun invoke() {
        val greetingTitle = context.getString(StringResourceIds.expiring_soon, BrandHelper.getBrandTagline())
        binding.unlimitedTitle.text = greetingTitle

        val subtitle =
            binding.root.context.getString(StringResourceIds.delivery_info_subtitle_expiring_soon)
        val expDate = binding.root.context.getString(
            StringResourceIds.delivery_title_expiring_soon,
            currencySign,
            price
        )
        // The append chain runs before setSpan's arguments are read, so the bold range covers
        // exactly expDate; for example, a 20-char subtitle and a 10-char expDate give a span from
        // 20 to 30.
        val spannableString = SpannableStringBuilder()
        spannableString
            .append(subtitle)
            .append(expDate)
            .setSpan(
                StyleSpan(Typeface.BOLD),
                spannableString.length - expDate.length,
                spannableString.length,
                0
            )
        binding.unlimitedSubtitle.setText(spannableString, TextView.BufferType.SPANNABLE)
        val addToBagText = context.getString(StringResourceIds.status_expired_renew, BrandHelper.getBrandTagline(), currencySign, price)
        binding.addToBagButton.text = addToBagText

        presenter.bindCloseButton(binding)
        presenter.bindBenefitsList(context, binding)
        presenter.bindTermsAgreement(context, binding, termsAndConditionClicked)
        // When false, the row is hidden and no click listener is set on the button.
        if (renewalIndicator) {
            binding.addToBagLayout.visibility = View.VISIBLE
            // Clicking runs addToBagClicked and then dismisses the presenter's primary sheet.
            binding.addToBagButton.setOnClickListener(AddToBagClickListener(addToBagClicked, presenter,0))
        } else {
            binding.addToBagLayout.visibility = View.GONE
        }
    }

}
