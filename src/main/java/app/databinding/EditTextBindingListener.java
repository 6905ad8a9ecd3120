/*
 * A listener tied to one PaymentBaseViewModel6Impl binding, plus an index that it hands to its
 * superclass. Its a() takes the text from the binding's bill address field and passes it to the
 * fullAddress holder found through the binding's view model. The chain viewModel, cardPayment,
 * billAddressViewModel, formState and fullAddress is walked with a null check at every link.
 */
package app.databinding;

import addressform.AddressFormState;
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.BillAddress;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class EditTextBindingListener extends androidx.databinding.j0_2 {
    /**
     * The binding whose bill address field and view model a() reads each time it runs.
     */
    public final PaymentBaseViewModel6Impl binding;
    public EditTextBindingListener(PaymentBaseViewModel6Impl binding, int index) {
        super(index);
        this.binding = binding;
    }
    @Override
    public final void a() {
        // Writes the bill address text back into the view model
        java.lang.String callbackArg_0 = binding.etBillAddress.enteredText;
        // viewModel.cardPayment.billAddressViewModel.formState.fullAddress value
        java.lang.String viewModelCardPaymentBillAddressViewModelFullAddressGetValue = null;
        // viewModel.cardPayment.billAddressViewModel.formState.fullAddress
        androidx.lifecycle.n0_2 viewModelCardPaymentBillAddressViewModelFullAddress = null;
        // viewModel
        PaymentBaseViewModel viewModel = binding.mViewModel;
        // viewModel.cardPayment.billAddressViewModel
        BillAddress viewModelCardPaymentBillAddressViewModel = null;
        // viewModel.cardPayment.billAddressViewModel.formState
        AddressFormState viewModelCardPaymentBillAddressViewModelFormState = null;
        // viewModel.cardPayment.billAddressViewModel.formState.fullAddress != null
        boolean viewModelCardPaymentBillAddressViewModelFullAddressJavaLangObjectNull = false;
        // viewModel.cardPayment
        PaymentCardState viewModelCardPayment = null;

        // The entered text is passed on unchanged, with no trimming or checks here.
        viewModelCardPaymentBillAddressViewModelFullAddressGetValue = callbackArg_0;

        // If any link is null the method returns without effect, so text entered before the view
        // model or its form state exists is not passed on by this listener.
        if ((viewModel) != (null)) {
            viewModelCardPayment = viewModel.cardPayment;

            if ((viewModelCardPayment) != (null)) {
                viewModelCardPaymentBillAddressViewModel = viewModelCardPayment.billAddressViewModel;

                if ((viewModelCardPaymentBillAddressViewModel) != (null)) {
                    viewModelCardPaymentBillAddressViewModelFormState = viewModelCardPaymentBillAddressViewModel.formState;

                    if ((viewModelCardPaymentBillAddressViewModelFormState) != (null)) {
                        viewModelCardPaymentBillAddressViewModelFullAddress = viewModelCardPaymentBillAddressViewModelFormState.fullAddress;

                        viewModelCardPaymentBillAddressViewModelFullAddressJavaLangObjectNull = (viewModelCardPaymentBillAddressViewModelFullAddress) != (null);
                        if (viewModelCardPaymentBillAddressViewModelFullAddressJavaLangObjectNull) {
                            // k receives the entered text only when every link, fullAddress
                            // included, is non-null.
                            viewModelCardPaymentBillAddressViewModelFullAddress.k(((java.lang.String) (viewModelCardPaymentBillAddressViewModelFullAddressGetValue)));
                        }
                    }
                }
            }
        }
    }
}
