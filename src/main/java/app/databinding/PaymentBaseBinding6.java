/*
 * Abstract data binding for a payment form step. It exposes primary and secondary buttons, a
 * title, an input text and an error text, plus the binding of an included payment summary form;
 * setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentBaseBinding6 extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    /**
     * Holds a FormBaseBinding object rather than a view, so the summary is reached through that
     * binding.
     */
    public final FormBaseBinding paymentSummary;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView inputText;
    public final TextView errorText;
    public PaymentBaseViewModel viewModel;

    public PaymentBaseBinding6(Object obj, View view, int i,
                               AppCompatButton appCompatButton,
                               AppCompatButton appCompatButton2,
                               View buttonsContainer,
                               FormBaseBinding paymentSummary, AppCompatTextView titleText, AppCompatTextView inputText, TextView errorText) {
        super(obj, view, i);
        // primaryButton takes the first button argument and secondaryButton takes the second.
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.paymentSummary = paymentSummary;
        this.titleText = titleText;
        this.inputText = inputText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(PaymentBaseViewModel viewModel);
}
