/*
 * Wires the make-a-payment card page. Text watchers write each card field into the view model's
 * card input on every edit. The options section is bound in executeBindings, and the live data it
 * observes come back through onFieldChange, which marks the page dirty for the next rebind. Two
 * child error-view bindings are contained here, so invalidateAll, hasPendingBindings and
 * executeBindings pass on to them. The summary and confirm bar bindings show their values as soon
 * as they are set, so they need no rebind.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CardFormState;

/**
 * Binding of fragment_make_a_payment_payment_method: the make-a-payment card page. The card form's
 * fields write into the view model's card input as the layout's two-way bindings do, and its save-card
 * and default-card boxes show the card options and a tap sets them; the page's summary and confirm bar
 * hold only the views the screen reaches.
 */
public final class PaymentMethodScreenBinding extends PaymentFragmentBinding {
    /** Whether the save-card and default-card boxes are to show their options again. */
    private boolean optionsDirty;

    public PaymentMethodScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four local field ids (0 to 3) are reserved for the live data that the options section
        // registers; the nulls fill slots this page does not use.
        super(bindingComponent, root, 4, root.findViewById(R.id.firstImage), root.findViewById(R.id.secondImage),
                new SummaryBinding(bindingComponent, root.findViewById(R.id.summaryBlock)),
                new ConfirmBarBinding(bindingComponent, root.findViewById(R.id.cardBlock)),
                new ErrorViewBinding(bindingComponent, root.findViewById(R.id.addressBlock)), null, null, null,
                root.findViewById(R.id.scrollContainer), null, null, LayoutPaymentCardBinding.bind(root.findViewById(R.id.layoutPaymentCard)),
                new ErrorViewBinding(bindingComponent, root.findViewById(R.id.layoutErrorBox)), root.findViewById(R.id.layoutOrderInfoBox));
        // Makes this binding the container of both error-view bindings, so a rebind that either
        // one asks for is routed here.
        setContainedBinding(addressBlock);
        setContainedBinding(layoutErrorBox);
        LayoutPaymentCardBinding.SectionFiveBinding card = layoutPaymentCard.sectionFive;
        // Each watcher reads the viewModel field through the supplier on every edit, so a view
        // model set later is used without adding listeners again; the second argument picks the
        // target, for example 2 for the expiry month.
        card.cardInput.etContent.addTextChangedListener(new FieldWriter(() -> viewModel, 0));
        ((TextView) card.nameOnCardInput.root).addTextChangedListener(new FieldWriter(() -> viewModel, 1));
        ((TextView) card.expiryMonthInput.root).addTextChangedListener(new FieldWriter(() -> viewModel, 2));
        ((TextView) card.expiryYearInput.root).addTextChangedListener(new FieldWriter(() -> viewModel, 3));
        ((TextView) card.cvvInput.root).addTextChangedListener(new FieldWriter(() -> viewModel, 4));
        // The options section gets the same supplier, so it reaches whichever view model is
        // current when it acts.
        layoutPaymentCard.sectionPaymentOptions.join(() -> viewModel);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks this binding and both child bindings dirty, so the first rebind binds the options.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PaymentBaseViewModel viewModel) {
        this.viewModel = viewModel;
        // The flag is set before requestRebind, so hasPendingBindings reports true until the
        // rebind runs.
        optionsDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof PaymentBaseViewModel) {
            setViewModel((PaymentBaseViewModel) variable);
            return true;
        }
        return false;
    }

    /** Shows the card options on their boxes (save the card, make it the default), following them while the page is started. */
    @Override
    protected void executeBindings() {
        // Cleared before binding, so a field change raised during the bind marks the page dirty
        // again rather than being lost.
        optionsDirty = false;
        // Local id 0 is the first of the four reserved ids; the callback registers each live data
        // the section observes under its id, so a later change returns through onFieldChange. A
        // null view model is passed on as it is.
        layoutPaymentCard.sectionPaymentOptions.bind(viewModel, 0, (data, id) -> updateLiveDataRegistration(id, data));
        // The contained bindings run only from here, after the options.
        executeBindingsOn(addressBlock);
        executeBindingsOn(layoutErrorBox);
    }

    @Override
    public void invalidateAll() {
        optionsDirty = true;
        addressBlock.invalidateAll();
        layoutErrorBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this page or either child still owes a rebind.
        return optionsDirty || addressBlock.hasPendingBindings() || layoutErrorBox.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 3, the four reserved at construction, belong to this binding. Returning
        // true makes the framework schedule a rebind.
        if (localFieldId > 3) return false;
        optionsDirty = true;
        return true;
    }

    /** A card field's text goes into its live data in the view model's card input (card number, name, month, year, security code). */
    public static final class FieldWriter implements TextWatcher {
        private final java.util.function.Supplier<PaymentBaseViewModel> viewModel;
        private final int field;

        public FieldWriter(java.util.function.Supplier<PaymentBaseViewModel> viewModel, int field) {
            this.viewModel = viewModel;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            PaymentBaseViewModel model = viewModel.get();
            // With no view model yet, the edit is dropped, not kept for later.
            if (model == null) return;
            CardFormState input = model.getCardPayment().getCardInput();
            // Any field number other than 0 to 3 falls through to the security code: field 4
            // writes the CVV, and so would 7.
            MutableLiveData<String> target = field == 0 ? input.getCardNumber() : field == 1 ? input.getNameOnCard()
                    : field == 2 ? input.getExpiryMonth() : field == 3 ? input.getExpiryYear() : input.getCvv();
            // The whole current text is written each time; setValue needs the main thread.
            target.setValue(s.toString());
        }
    }

    /** The page's summary block: its title. */
    static final class SummaryBinding extends TitleBinding {
        SummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0, root.findViewById(R.id.titleText));
        }

        @Override
        public void setTitle(@Nullable String title) {
            // The title is shown at once rather than on a rebind, which is why the binding hooks
            // below are empty.
            this.title = title;
            titleText.setText(title);
        }

        @Override
        protected void executeBindings() {}

        @Override
        public void invalidateAll() {}

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }
    }

    /** The confirm bar under the card form: the amount to pay and the button that reviews it. */
    static final class ConfirmBarBinding extends ConfirmBinding {
        ConfirmBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0, root.findViewById(R.id.positiveButton), root.findViewById(R.id.negativeButton),
                    null, null, null, root.findViewById(R.id.messageView));
        }

        @Override
        public void setEnabled(@Nullable Boolean enabled) {
            mEnabled = enabled;
            // A null flag leaves the button enabled; only false disables it.
            positiveButton.setEnabled(enabled == null || enabled);
        }

        @Override
        public void setCount(@Nullable Integer count) {
            // Only stored: this bar puts the count on no view.
            mCount = count;
        }

        @Override
        public void setVisible(@Nullable Boolean visible) {
            mVisible = visible;
            // Null counts as visible; false hides the bar with GONE, so it takes no space either.
            getRoot().setVisibility(visible == null || visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setText(@Nullable String text) {
            mText = text;
            messageView.setText(text);
        }

        @Override
        protected void executeBindings() {}

        @Override
        public void invalidateAll() {}

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }
    }
}
