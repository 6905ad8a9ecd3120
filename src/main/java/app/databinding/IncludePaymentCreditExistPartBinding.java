/*
 * Abstract data binding for the existing-credit payment part. It forwards the binding component,
 * root and field count to ViewDataBinding and keeps the submit button, closeable info box and
 * message text. It also declares a PaymentBaseViewModel slot with an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class IncludePaymentCreditExistPartBinding extends androidx.databinding.ViewDataBinding {
	public IncludePaymentCreditExistPartBinding(Object bindingComponent, View root, int localFieldCount,
			AppCompatButton submitButton, CloseableInfoBoxView infoBox,
			AppCompatTextView messageText) {
		super(bindingComponent, root, localFieldCount);
		this.submitButton = submitButton;
		this.infoBox = infoBox;
		this.messageText = messageText;
	}


	/**
	 * Null until assigned; this class never writes it.
	 */
	public PaymentBaseViewModel viewModel;

	public final AppCompatButton submitButton;

	public final CloseableInfoBoxView infoBox;

	public final AppCompatTextView messageText;

	public abstract void setViewModel(PaymentBaseViewModel viewModel);
}
