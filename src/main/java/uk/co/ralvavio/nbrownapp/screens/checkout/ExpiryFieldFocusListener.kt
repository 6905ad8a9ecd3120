package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import java.util.Calendar

/**
 * Listener to handle focus changes on expiry field. Trigger format data in expiry month and year
 */
class ExpiryFieldFocusListener(private val viewModel: PaymentFragment, private val type: Int) :
    View.OnFocusChangeListener {
    /**
     * Acts only when focus leaves a field. Null or empty values are left untouched, so clearing a
     * field never produces a padded value.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // type 0 is the month field; any other value is handled as the year field.
        when (type) {
            /*
         * Listener for expiry month edit text. If focus changes to out of edit text and its
         * got one digit then add 0 prefix
         */
            0 -> {
                if (!hasFocus) {
                    val editText =
                        viewModel.paymentViewModel.cardPayment.cardInput.expiryMonth.value?.toString()
                    val length = editText?.length
                    if (length != null && length != 0) {
                        with(viewModel) {
                            val editTextLength= this.paymentViewModel.cardPayment.cardInput.expiryMonth.value?.length
                            if (editTextLength == 1) {
                                // Pads a single-digit month, e.g. "5" becomes "05". Values already
                                // two or more characters long are kept as typed.
                                this.paymentViewModel.cardPayment.cardInput.expiryMonth.value =
                                    "0$editText"
                            }
                        }
                    }
                }
            }
            /*
             * Listener for expiry year edit text. If focus changes to out of edit text and its
             * length is 2 then add current year prefix
             */
            else -> {
                // Only a year of exactly two characters gets the prefix; other lengths stay as
                // entered.
                if (!hasFocus) {
                    val editText =
                        viewModel.paymentViewModel.cardPayment.cardInput.expiryYear.value?.toString()
                    val length = editText?.length
                    if (length != null && length != 0) {
                        with(viewModel) {
                            val currentYear =
                                Calendar
                                    .getInstance()
                                    .get(Calendar.YEAR)
                            val currentYearTwoDigit = currentYear.toString().take(2)
                            val editTextLength= this.paymentViewModel.cardPayment.cardInput.expiryYear.value?.length
                            if (editTextLength == 2) {
                                this.paymentViewModel.cardPayment.cardInput.expiryYear.value =
                                    currentYearTwoDigit + editText
                            }
                        }
                    }
                }
            }
        }
    }
}
