/*
 * Watches the other-amount field, rewrites a leading dot into fragment.zeroPrefix followed by the
 * digits, and publishes the parsed number to the view model. It also schedules a delayed
 * AmountCheckRunnable for each change.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import delay.AmountCheckRunnable

class AmountTextWatcher(
        private val fragment: OtherAmountFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // ".5" splits into ["", "5"] and becomes zeroPrefix + "5". "." splits into ["", ""] and
        // becomes zeroPrefix alone. setText then re-enters this method with the corrected text.
        if (s.toString().startsWith(".")) {
            val dotShiftedValue = s.toString().split(".")
                    .takeIf { it.size > 1 }
                    ?.get(1)
                    .let {
                        it?.let {
                            fragment.zeroPrefix.plus(it)
                        } ?: fragment.zeroPrefix
                    }
            fragment.binding.editText.run {
                setText(dotShiftedValue)
                setSelection(text.length)
            }
        }

        // Non-numeric or empty text publishes null.
        fragment.paymentViewModel.otherAmountObserver.value = s.toString().toDoubleOrNull()

        // Each change bumps the shared counter and hands its new value to the delayed check.
        val changeCount = ++fragment.flag

        // Handler() binds to the current thread's looper, which is the main thread for text
        // callbacks.
        Handler().postDelayed(AmountCheckRunnable(fragment, changeCount, 2), fragment.delayMillis)

    }

}
