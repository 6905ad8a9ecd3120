/*
 * Shows a bottom sheet where the user types a delivery address by hand, validates it and hands the
 * result to a callback. onCreateView places the form inside a generic container layout.
 * onViewCreated fills the view model's titleField and statusField for Irish or UK mode, prefills
 * inputField from a saved or billing address, and hooks the continue button. validateFields turns
 * the status and input values into error strings, rebuilds the error boxes, and on success builds
 * an AddressDetails2, passes it to callback and dismisses. callback, isIrishAddress, savedAddress
 * and pendingAddress must be set before the view is created, because onViewCreated reads them and
 * may validate at once.
 */
package uk.co.ralvavio.nbrownapp.screens.address.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import app.databinding.FragmentAddressManualDialogBinding
import app.databinding.BaseRelativeBinding
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.BottomSheetHelper
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressFormViewModel
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView
import billing.BillingAddress
import app.address.AddressDetails2
import app.util.holders.AddressRegion
import app.util.holders.AddressType
import app.util.holders.Country
import app.brand.BrandHolder

class ManualAddressDialog : BottomSheetDialogFragment() {

    /**
     * Outer container binding; the address form is inflated separately and added into its
     * overlayFrame.
     */
    lateinit var rootBinding: BaseRelativeBinding
    lateinit var addressViewBinding: FragmentAddressManualDialogBinding
    val errorBoxHelper = BottomSheetHelper()
    /**
     * Must be assigned before validateFields succeeds, otherwise reading this lateinit property
     * throws.
     */
    lateinit var callback: AddressPickCallback

    /**
     * Scoped to this fragment; its titleField, statusField, inputField and errorField groups are
     * shared by the layout binding and validateFields.
     */
    val viewModel by viewModels<AddressFormViewModel>()

    /**
     * Read by onViewCreated to lay out the fields and by validateFields to pick messages and the
     * country fallback, so changing it after the view exists leaves the layout in the old mode.
     */
    var isIrishAddress: Boolean = false

    // Address used to prefill the manual entry fields
    var savedAddress: AddressDetails2? = null

    // Billing address used to prefill the manual entry fields when no saved address is set
    var pendingAddress: BillingAddress? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of the superclass call is ignored; the view returned below is the one shown.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the dialog attaches the returned root itself.
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_containter, container, false)

        // The form is inflated without a parent and attached by hand below, so its layout params
        // come from overlayFrame.addView.
        addressViewBinding = FragmentAddressManualDialogBinding.inflate(getLayoutInflater())
        // Without a lifecycle owner the LiveData values bound in the form layout would not refresh
        // the views.
        addressViewBinding.lifecycleOwner = viewLifecycleOwner

        rootBinding.overlayFrame.addView(addressViewBinding.root)

        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addressViewBinding.address = viewModel
        addressViewBinding.isIrish = isIrishAddress

        // Tweak the title and labels based on if irish or UK address will be collected

        val titleField = viewModel.titleField
        val statusField = viewModel.statusField

        val ctx = requireContext()
        // validateFields only treats "VISIBLE" as required; "OPTIONAL" and "GONE" values are never
        // checked there.
        if (isIrishAddress) {
            titleField.addressLine1.value = ctx.getString(R.string.address_line1)
            titleField.townOrCity.value = ctx.getString(R.string.address_city)
            statusField.houseNumber.value = "GONE"
            statusField.houseName.value = "GONE"
            statusField.flatNumber.value = "GONE"
            statusField.addressLine1.value = "VISIBLE"
            statusField.addressLine2.value = "OPTIONAL"
            statusField.addressLine3.value = "GONE"
            // configure according to brand
            if (BrandHolder.Instance.getRegion() == AddressRegion.IRISH){
                statusField.townOrCity.value = "OPTIONAL"
                statusField.county.value =  "VISIBLE"
            } else {
                statusField.townOrCity.value = "VISIBLE"
                statusField.county.value =  "OPTIONAL"
            }
            statusField.country.value =  "VISIBLE"
            statusField.postCode.value = "VISIBLE"
        } else {
            titleField.addressLine1.value = ctx.getString(R.string.address_street)
            titleField.townOrCity.value = ctx.getString(R.string.address_town_or_city)
            statusField.houseNumber.value = "VISIBLE"
            statusField.houseName.value = "VISIBLE"
            statusField.flatNumber.value = "VISIBLE"
            statusField.addressLine1.value = "VISIBLE"
            statusField.addressLine2.value = "OPTIONAL"
            statusField.addressLine3.value = "GONE"
            statusField.townOrCity.value = "VISIBLE"
            statusField.county.value = "GONE"
            statusField.country.value = "GONE"
            statusField.postCode.value = "VISIBLE"
        }

        // Country is only "VISIBLE" in Irish mode, so the else branch is the UK path, where the
        // postcode label follows the brand region. The postcode title is only set in that branch
        // here.
        if (viewModel.statusField.country.value == "VISIBLE") {
            // Lists every Country display name in enum order and preselects the first entry; the
            // listener receives this fragment.
            addressViewBinding.thirdSection.countrySpinner.adapter = ArrayAdapter(requireContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, Country.values().map { it.getCountryName() })
            addressViewBinding.thirdSection.countrySpinner.setSelection(0)
            addressViewBinding.thirdSection.countrySpinner.onItemSelectedListener = CountrySpinnerListener(this)
        } else {
            if (BrandHolder.Instance.getRegion() == AddressRegion.IRISH){
                viewModel.titleField.postCode.value = getString(R.string.address_eircode)
            } else {
                viewModel.titleField.postCode.value = getString(R.string.address_postcode)
            }
        }

        addressViewBinding.firstSection.titleView.text = getString(R.string.address_enter_manually_title)

        // Hook the continue button
        addressViewBinding.continueButton.setOnClickListener {
            // Continue runs the same validation as prefilling; it only closes the sheet when no
            // field is in error.
            validateFields()
        }

        // Check to see if we have a saved address, populate data fields if we do.

        if (savedAddress != null){
            // Both prefill branches set minimumLength to 1 before copying values.
            viewModel.minimumLength = 1
            // A saved address takes precedence; pendingAddress is only used when savedAddress is
            // null.
            val incoming = savedAddress!!
            // Each value is copied only when non-empty, so blank incoming fields leave the current
            // input untouched.
            if (!incoming.flatId.isNullOrEmpty()) {
                viewModel.inputField.flatNumber.value = incoming.flatId
            }
            if (!incoming.houseNo.isNullOrEmpty()) {
                viewModel.inputField.houseNumber.value = incoming.houseNo
            }
            if (!incoming.houseName.isNullOrEmpty()) {
                viewModel.inputField.houseName.value = incoming.houseName
            }
            if (!incoming.addressLine1.isNullOrEmpty()) {
                viewModel.inputField.addressLine1.value = incoming.addressLine1
            }

            if (!incoming.addressLine2.isNullOrEmpty()) {
                viewModel.inputField.addressLine2.value = incoming.addressLine2
            }

            if (!incoming.addressLine3.isNullOrEmpty()) {
                viewModel.inputField.addressLine3.value = incoming.addressLine3
            }

            if (!incoming.town.isNullOrEmpty()) {
                viewModel.inputField.townOrCity.value = incoming.town
            }

            if (!incoming.county.isNullOrEmpty()) {
                viewModel.inputField.county.value = incoming.county
            }

            // postCode is checked with isNotEmpty, without a null check, unlike the fields above.
            if (incoming.postCode.isNotEmpty()) {
                 viewModel.inputField.postCode.value = incoming.postCode
            }

            if (!incoming.countryIso.isNullOrEmpty()) {
                viewModel.inputField.country.value = incoming.countryIso
            }
            // Validating at once shows errors for missing required fields straight away; if the
            // prefilled address is already complete, the callback fires and the sheet dismisses
            // before the user taps anything.
            validateFields()
        } else if (pendingAddress != null) {
            viewModel.minimumLength = 1
            val incoming = pendingAddress!!
            // line1, county, country and postalcode are checked with isNotEmpty, without a null
            // check; line2 and city use null-aware checks.
            if (incoming.line1.isNotEmpty()) {
                viewModel.inputField.addressLine1.value = incoming.line1
            }
            if (!incoming.line2.isNullOrEmpty()) {
                viewModel.inputField.addressLine2.value = incoming.line2
            }

            if (!incoming.city.isNullOrEmpty()) {
                viewModel.inputField.townOrCity.value = incoming.city
            }

            if (incoming.county.isNotEmpty()) {
                viewModel.inputField.county.value = incoming.county
            }
            if (incoming.country.isNotEmpty()) {
                viewModel.inputField.country.value = incoming.country
            }

            if (incoming.postalcode.isNotEmpty()) {
                viewModel.inputField.postCode.value = incoming.postalcode
            }
            validateFields()
        }
    }

    override fun getTheme(): Int { return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is created here because the dialog object only exists once
        // super.onCreateDialog returns.
        dialog.setOnShowListener(ExpandOnShowListener(this))
        return dialog
    }

    /**
     * Null, empty or whitespace-only messages add no box. This is why the " " placeholders set for
     * house number and house name produce no box of their own.
     */
    fun showErrorBox(msg: String?, parentView: View, topOffset: Int) {
        if (msg != null && msg.trim().isNotEmpty()) {
            val errorView = ErrorBoxContentView(requireContext())
            // A tap on the box focuses the field and scrolls the form to it.
            errorView.setMessage(msg) {
                parentView.requestFocus()
                // topOffset is the field's y captured when the box was built, not when it is
                // tapped.
                addressViewBinding.scrollView.scrollTo(0, topOffset)
            }
            addressViewBinding.secondSection.container.addView(errorView)
        }
    }

    fun validateFields() {
        // context is null when the fragment is detached; then every check and the address build
        // are skipped, but the error boxes are still rebuilt from whatever error values are
        // already stored.
        val ctx = context

        val status = viewModel.statusField
        val input = viewModel.inputField
        val errorField = viewModel.errorField

        // Create the output object

        var addressDetails: AddressDetails2? = null

        if (ctx != null) {
            var hasErrors = false

            // Has the minimum number of address lines been entered?

            if (status.houseNumber.value == "VISIBLE" &&
                input.houseNumber.value.isNullOrEmpty() &&
                status.houseName.value == "VISIBLE" &&
                input.houseName.value.isNullOrEmpty() &&
                status.flatNumber.value == "VISIBLE" &&
                input.flatNumber.value.isNullOrEmpty()) {

                // A single space marks house number and name as in error for the bound layout,
                // while the one visible message sits on the flat field.
                errorField.houseNumber.value = " "
                errorField.houseName.value = " "
                errorField.flatNumber.value = ctx.getString(R.string.address_error_house_or_flat)

                hasErrors = true
            } else {
                // Clear
                errorField.houseNumber.value = ""
                errorField.houseName.value = ""
                errorField.flatNumber.value = ""
            }

            if (status.addressLine1.value == "VISIBLE" && input.addressLine1.value.isNullOrEmpty()) {
                errorField.addressLine1.value =
                    if (isIrishAddress) {
                        ctx.getString(R.string.address_error_address)
                    } else {
                        ctx.getString(R.string.address_error_street)
                    }
                hasErrors = true
            } else {
                // clear
                errorField.addressLine1.value = ""
            }

            if (status.addressLine2.value == "VISIBLE" && input.addressLine2.value.isNullOrEmpty()) {
                errorField.addressLine2.value = ctx.getString(R.string.address_error_address)
                hasErrors = true
            } else {
                // clear
                errorField.addressLine2.value = ""
            }

            if (status.addressLine3.value == "VISIBLE" && input.addressLine3.value.isNullOrEmpty()) {
                errorField.addressLine3.value = ctx.getString(R.string.address_error_address)
                hasErrors = true
            } else {
                // clear
                errorField.addressLine3.value = ""
            }

            if (status.townOrCity.value == "VISIBLE" && input.townOrCity.value.isNullOrEmpty()) {
                errorField.townOrCity.value = if (isIrishAddress) {
                    ctx.getString(R.string.address_error_city)
                } else {
                    ctx.getString(R.string.address_error_town_or_city)
                }
                hasErrors = true
            } else {
                errorField.townOrCity.value = ""
            }

            if (status.county.value == "VISIBLE" && input.county.value.isNullOrEmpty()) {
                errorField.county.value = ctx.getString(R.string.address_error_county)
                hasErrors = true
            } else {
                errorField.county.value = ""
            }

            if (status.postCode.value == "VISIBLE" &&  input.postCode.value.isNullOrEmpty()) {
                // The postcode label is lowercased into the message, e.g. title "Postcode" gives
                // "postcode". A null title is formatted as an empty string.
                errorField.postCode.value = String.format(ctx.getString(R.string.address_error_postcode), (viewModel.titleField.postCode.value ?: "").lowercase(Locale.ENGLISH))
                hasErrors = true
            } else {
                errorField.postCode.value = ""
            }

            if (status.country.value == "VISIBLE" &&  input.country.value.isNullOrEmpty()) {
                // String.format with no arguments returns the resource text as it is, unless the
                // text contains format specifiers.
                errorField.country.value = String.format(ctx.getString(R.string.address_error_country))
                hasErrors = true
            } else {
                errorField.country.value = ""
            }

            val errors = viewModel.validationEvents

            if (isIrishAddress) {
                val addressLineErrors = if (errorField.addressLine1.value.isNullOrEmpty()) 0 else 1
                val townErrors = if (errorField.townOrCity.value.isNullOrEmpty()) 0 else 1
                val postCodeErrors = if (errorField.postCode.value.isNullOrEmpty()) 0 else 1

                errors.value = addressLineErrors + townErrors + postCodeErrors
            } else {
                val flatNumberErrors = if (errorField.flatNumber.value.isNullOrEmpty()) 0 else 1
                val townErrors = if (errorField.townOrCity.value.isNullOrEmpty()) 0 else 1
                val postCodeErrors = if (errorField.postCode.value.isNullOrEmpty()) 0 else 1

                errors.value = flatNumberErrors + townErrors + postCodeErrors
            }

            if (!hasErrors) {
                // Irish addresses fall back to the brand's default country
                val countryCode = if (isIrishAddress) {
                    input.country.value ?: if (BrandHolder.Instance.getRegion() == AddressRegion.IRISH) {
                        Country.IRISH.iso
                    } else {
                        Country.UK.iso
                    }
                } else {
                    input.country.value ?: ""
                }

                // An empty or unknown ISO code matches no Country, which leaves countryName as "".
                val matchedCountry = if (countryCode.isNotEmpty()) {
                    Country.values().firstOrNull { it.iso == countryCode }
                } else {
                    null
                }
                val countryName = matchedCountry?.getCountryName()

                // The result is always a default delivery address with isTPA null; non-null fields
                // get "" when their input is null.
                addressDetails = AddressDetails2(
                    houseNo = input.houseNumber.value,
                    houseName = input.houseName.value,
                    flatId = input.flatNumber.value,
                    addressLine1 = input.addressLine1.value ?: "",
                    addressLine2 = input.addressLine2.value,
                    addressLine3 = input.addressLine3.value,
                    town = input.townOrCity.value ?: "",
                    county = input.county.value,
                    countryName = countryName ?: "",
                    postCode = input.postCode.value ?: "",
                    countryIso = countryCode,
                    addressType = AddressType.DELIVERY.value,
                    isTPA = null,
                    isDefaultDeliveryAddress = true
                )
            }
        }

        // Now update the UI

        addressViewBinding.secondSection.container.removeAllViews()

        // Boxes are rebuilt in form order after the container is cleared. The country error has no
        // box here, so it does not count toward hasErrorBox.
        showErrorBox(viewModel.errorField.houseNumber.value, addressViewBinding.thirdSection.houseNumberInput.root, addressViewBinding.thirdSection.houseNumberInput.root.y.toInt())
        showErrorBox(viewModel.errorField.houseName.value, addressViewBinding.thirdSection.houseNameInput.root, addressViewBinding.thirdSection.houseNameInput.root.y.toInt())
        showErrorBox(viewModel.errorField.flatNumber.value, addressViewBinding.thirdSection.flatNumberInput.root, addressViewBinding.thirdSection.flatNumberInput.root.y.toInt())
        showErrorBox(viewModel.errorField.addressLine1.value, addressViewBinding.thirdSection.addressLine1Input.root, addressViewBinding.thirdSection.addressLine1Input.root.y.toInt())
        showErrorBox(viewModel.errorField.addressLine2.value, addressViewBinding.thirdSection.addressLine2Input.root, addressViewBinding.thirdSection.addressLine2Input.root.y.toInt())
        showErrorBox(viewModel.errorField.addressLine3.value, addressViewBinding.thirdSection.addressLine3Input.root, addressViewBinding.thirdSection.addressLine3Input.root.y.toInt())
        showErrorBox(viewModel.errorField.townOrCity.value, addressViewBinding.thirdSection.townOrCityInput.root, addressViewBinding.thirdSection.townOrCityInput.root.y.toInt())
        showErrorBox(viewModel.errorField.county.value, addressViewBinding.thirdSection.countyInput.root, addressViewBinding.thirdSection.countyInput.root.y.toInt())
        showErrorBox(viewModel.errorField.postCode.value, addressViewBinding.thirdSection.postCodeInput.root, addressViewBinding.thirdSection.postCodeInput.root.y.toInt())

        // submitting is set to true exactly when at least one error box is shown.
        val hasErrorBox = addressViewBinding.secondSection.container.childCount > 0
        viewModel.submitting.value = hasErrorBox

        if (hasErrorBox) {
            // Scrolls to the error section so the first box is in view.
            val y = addressViewBinding.secondSection.root.y.toInt()
            addressViewBinding.scrollView.scrollTo(0, y)
        }

        // The address is only non-null when context was present and no check failed; the callback
        // runs before the sheet is dismissed.
        if (addressDetails != null) {
            callback.onAddressPicked(addressDetails)
            dismiss()
        }
    }

    companion object
}
