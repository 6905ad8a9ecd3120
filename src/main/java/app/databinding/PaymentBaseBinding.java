/*
 * Abstract base for the payment layout bindings, holding their shared views and a view model slot.
 * Its constructor hands the root and local field count to ViewDataBinding and keeps a submit
 * button, the payment layout, an info box, an included options binding and a popup text.
 * Subclasses supply setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class PaymentBaseBinding extends ViewDataBinding {


    public final AppCompatButton submitButton;
    public final ConstraintLayout paymentLayout;
    public final CloseableInfoBoxView infoBox;
    public final PaymentOptionsBaseBinding includedLayout;
    public final AppCompatTextView popupText;
    /**
     * Not final and not set in the constructor, so it stays null until a subclass assigns it.
     */
    public PaymentBaseViewModel viewModel;

    public PaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, ConstraintLayout clPayment, ConstraintLayout clContent, ConstraintLayout clDummyTopLayerToMakeScrollViewScrollHigh, CloseableInfoBoxView infoBox, PaymentOptionsBaseBinding includedLayout, AppCompatTextView tvPopup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.paymentLayout = clPayment;
        this.infoBox = infoBox;
        this.includedLayout = includedLayout;
        this.popupText = tvPopup;
    }

    /**
     * Each concrete binding decides how the given view model is stored and applied.
     */
    public abstract void setViewModel(PaymentBaseViewModel viewModel);

}
