/*
 * Builds and shows the delivery-subscription bottom sheet, choosing one of three layouts from the
 * account status passed to showDeliveryOptions. A not-taken or expired subscription gets the
 * sign-up sheet, which the bind helpers fill with a title, a close button, a benefits list and a
 * clickable terms link. A renewal whose end date CheckoutUtils judges older than fourteen days
 * gets the same layout, bound instead by RenewalSheetBinder, which receives this presenter. Any
 * other case gets the active-subscription sheet showing the expiry date. All three are shown
 * through primarySheetHolder.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.brand.BrandHelper
import credit2.AccountStatus
import app.databinding.DeliveryInfoUnlimitedActiveBinding
import app.databinding.DeliveryInfoUnlimitedNewStateBinding
import app.delivery.DeliveryBenefitItem
import app.delivery.DeliveryBenefitAdapter
import androidx.core.content.ContextCompat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetManager

class DeliverySheetPresenter {
    /**
     * Every sheet shown here goes through this holder, and the close button, the add-to-bag click
     * and the second showBottomSheet lambdas all dismiss through it.
     */
    val primarySheetHolder = BottomSheetLauncher()
    val secondarySheetHolder = BottomSheetManager()
    val repository: RemoteConfigRepository = RemoteConfigRepository.getInstance()

    /**
     * Sets the header to the brand tagline and makes its back button dismiss the primary sheet
     * rather than step back.
     */
    fun bindCloseButton(sheetBinding: DeliveryInfoUnlimitedNewStateBinding) {
        with(sheetBinding) {
            bottomSheetTitle.apply {
                tvBsHeaderTitle.text = BrandHelper.getBrandTagline()
                btnBsHeaderBack.setOnClickListener {
                    primarySheetHolder.dismissDialog()
                }
            }
        }
    }

    fun bindTermsAgreement(
        context: Context,
        sheetBinding: DeliveryInfoUnlimitedNewStateBinding, onClick: () -> Unit
    ) {
        with(sheetBinding) {
            val agreeToSubscriptionTerms = root.context.getString(R.string.delivery_agreement_hint)
            val termsAndConditions = root.context.getString(R.string.t_and_s)
            val spannableString = SpannableStringBuilder()
            spannableString.append(agreeToSubscriptionTerms).append(termsAndConditions)
            // With a hint of 30 characters and terms of 12, the span covers indices 30 to 42,
            // which is the end of the built text; flags are passed as 0.
            val clickableSpan = ClickableLinkSpan(onClick, context)
            // Only the trailing terms text is clickable
            spannableString.setSpan(
                clickableSpan,
                spannableString.length - termsAndConditions.length,
                spannableString.length, 0
            )
            // LinkMovementMethod lets the ClickableSpan receive taps; without it the terms text
            // would not respond.
            signUpAgreementText.movementMethod = LinkMovementMethod.getInstance()
            signUpAgreementText.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    fun bindBenefitsList(
        context: Context,
        sheetBinding: DeliveryInfoUnlimitedNewStateBinding
    ) {
        // Two fixed items with hard-coded copy; the adapter receives them in this order.
        val deliveryTitles = arrayListOf(
            DeliveryBenefitItem(
                R.drawable.ic_unlimited_savings, "Pays for itself after 2 " +
                        "orders*"
            ),
            DeliveryBenefitItem(
                R.drawable.ic_unlimited_credit_placeholder,
                "No minimum spend"
            )
        )
        with(sheetBinding) {
            val adapter = DeliveryBenefitAdapter(context, deliveryTitles)
            deliveryPromoList.layoutManager = LinearLayoutManager(context)
            deliveryPromoList.adapter = adapter
        }
    }

    /**
     * Branch order matters: NOT_TAKEN or expired is tested first, then a renewal older than
     * fourteen days, otherwise the active sheet, so an expired renewal takes the first branch.
     */
    fun showDeliveryOptions(
        context: Context,
        isRenewal: Boolean,
        pandpStatusCode: String,
        pandpEndDate: String?,
        isDSItemInCart: Boolean,
        renewalIndicator: Boolean,
        dsUnlimitedPrice: String?,
        currencyCode: String?,
        addToBagClicked: () -> Unit,
        termsAndConditionClicked: () -> Unit
    ) {
        // Only the exact code EUR gives the euro sign; null or any other code falls back to the
        // pound sign.
        val currencySign = if (currencyCode == "EUR") "\u20ac" else "\u00a3"

        if (pandpStatusCode == AccountStatus.NOT_TAKEN.value ||
            CheckoutUtils.isExpired(pandpStatusCode, pandpEndDate)
        ) {

            val sheetBinding =
                DeliveryInfoUnlimitedNewStateBinding.inflate(LayoutInflater.from(context))
            // The first lambda fills the inflated views; the second lambda just dismisses through
            // primarySheetHolder.
            primarySheetHolder.showBottomSheet(sheetBinding, context, {
                with(sheetBinding) {
                    // The title format receives the currency sign and dsUnlimitedPrice, for
                    // example the pound sign and 9.99; a null price is passed to getString as
                    // null.
                    val deliveryBenefitsTitle = context.getString(
                        R.string.delivery_info_title,
                        currencySign,
                        dsUnlimitedPrice
                    )
                    unlimitedTitle.text = deliveryBenefitsTitle
                    bindCloseButton(sheetBinding)
                    bindBenefitsList(context, this)
                    bindTermsAgreement(
                        context, sheetBinding,
                        onClick = termsAndConditionClicked
                    )

                    // A subscription item already in the cart hides the add-to-bag row and turns
                    // the info box blue with an already-in-bag title, so no click handler is set.
                    if (isDSItemInCart) {
                        sheetBinding.addToBagLayout.visibility = View.GONE
                        sheetBinding.provisionalCardBox.root.background =
                            ContextCompat.getDrawable(
                                context, R.drawable.info_box_background_blue
                            )
                        sheetBinding.provisionalCardBox.setTitle(
                            context.getString(R.string.unlimited_delivery_already_in_bag))
                    } else {

                        // Not taken: not bought yet
                        if (pandpStatusCode == AccountStatus.NOT_TAKEN.value) {
                            val buyNowText =
                                context.getString(
                                    R.string.add_be_unlimited_delivery,
                                    BrandHelper.getBrandTagline(),
                                    currencySign,
                                    dsUnlimitedPrice,
                                )
                            // In the NOT_TAKEN path addToBagLayout keeps its inflated visibility,
                            // so the listener below is attached only if the layout shows the row
                            // by default.
                            addToBagButton.text = buyNowText
                        } else {
                            // In the expired case the button shows only when renewalIndicator is
                            // set; otherwise the row is hidden.
                            if (renewalIndicator) {
                                val renewText = context.getString(
                                    R.string.status_expired_renew, BrandHelper.getBrandTagline(),
                                    currencySign, dsUnlimitedPrice
                                )
                                sheetBinding.addToBagButton.text = renewText
                                sheetBinding.addToBagLayout.visibility = View.VISIBLE
                            } else {
                                sheetBinding.addToBagLayout.visibility = View.GONE
                            }
                        }

                        // The listener goes only on a visible row; a click runs addToBagClicked
                        // before dismissing the sheet.
                        if (sheetBinding.addToBagLayout.visibility == View.VISIBLE) {
                            addToBagButton.setOnClickListener {
                                addToBagClicked()
                                primarySheetHolder.dismissDialog()
                            }
                        }

                    }

                }
            }, {
                primarySheetHolder.dismissDialog()
            })

        } else if (isRenewal && CheckoutUtils.isOlderThanFourteenDays(pandpEndDate)) {
            // Same layout as the sign-up branch, but binding is left to RenewalSheetBinder and no
            // dismiss lambda is passed.
            val sheetBinding =
                DeliveryInfoUnlimitedNewStateBinding.inflate(LayoutInflater.from(context))
            primarySheetHolder.showBottomSheet(
                sheetBinding,
                context, RenewalSheetBinder(
                    context, sheetBinding, currencySign, dsUnlimitedPrice,
                    this@DeliverySheetPresenter, termsAndConditionClicked, renewalIndicator,
                    addToBagClicked
                )
            )

        } else {
            val sheetBinding =
                DeliveryInfoUnlimitedActiveBinding.inflate(LayoutInflater.from(context))
            // Fills the active sheet: the expiry label, a hidden header back button, the brand
            // tagline title, and a button that runs termsAndConditionClicked rather than
            // addToBagClicked.
            val sheetListener = {
                var expiry: String? = pandpEndDate

                // Falls back to the raw value when the date is not in yyyy-MM-dd form
                try {
                    val date = LocalDate.parse(
                        pandpEndDate,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    )
                    expiry = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                } catch (e: DateTimeParseException) {
                }

                sheetBinding.tvDeliveryExpiry.text =
                    context.getString(R.string.expires_with_date, expiry)
                sheetBinding.bottomSheetTitle.btnBsHeaderBack.visibility = View.GONE
                sheetBinding.bottomSheetTitle.tvBsHeaderTitle.text = BrandHelper.getBrandTagline()
                sheetBinding.btnAddToBag.setOnClickListener {
                    termsAndConditionClicked()
                }
            }

            primarySheetHolder.showBottomSheet(sheetBinding, context, sheetListener, {
                primarySheetHolder.dismissDialog()
            })

        }
    }
}
