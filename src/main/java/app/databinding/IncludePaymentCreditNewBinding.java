/*
 * Abstract data binding for a credit payment options step. It exposes continue and back buttons,
 * the options list, its container, a heading and a footnote, plus a view model slot that a
 * subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class IncludePaymentCreditNewBinding extends ViewDataBinding {

    public final AppCompatButton continueButton;
    public final AppCompatButton backButton;
    public final RecyclerView optionsList;
    public final RelativeLayout container;
    public final AppCompatTextView headingText;
    public final AppCompatTextView footnoteText;
    /**
     * Public and writable; nothing in this class assigns it.
     */
    public PaymentBaseViewModel viewModel;

    public IncludePaymentCreditNewBinding(Object obj, View view, int i,
                                  AppCompatButton appCompatButton,
                                  AppCompatButton appCompatButton2,
                                  ConstraintLayout paymentSummary, RelativeLayout btnContainer,
                                  RelativeLayout container, androidx.recyclerview.widget.RecyclerView optionsList, View vspacer,
                                  AppCompatTextView optionsListPlaceholderView,
                                  AppCompatTextView optionsListNoPaymentSelectedView,
                                  AppCompatTextView selectPaymentOptionView,
                                  AppCompatTextView footnoteText) {
        super(obj, view, i);
        // The first button argument becomes continueButton and the second becomes backButton, so
        // callers must pass them in that order.
        this.continueButton = appCompatButton;
        this.backButton = appCompatButton2;
        this.container = container;
        this.optionsList = optionsList;
        // headingText is the view received as optionsListPlaceholderView, not the one received as
        // selectPaymentOptionView.
        this.headingText = optionsListPlaceholderView;
        this.footnoteText = footnoteText;
    }

    public abstract void setViewModel(PaymentBaseViewModel viewModel);
}
