package databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ErrorViewBinding;
import app.databinding.LayoutPaymentCardBinding;
import app.databinding.PaymentMethodScreenBinding;
import app.databinding.ToggleRowBinding;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

/**
 * Data binding for fragment_checkout_payment: the checkout's payment step. The card form, error box
 * and order info box are those of the payment card screens; the credit, part payment, gift card and
 * cash credit sections hold only the views the screen reaches. The card fields write into the view model's card input
 * as the layout's two-way bindings do (the number from the card form's field, which the step formats, the name, expiry
 * month and year and security code from the card section's), and the card section shows the saved card's details. The
 * save-card and default-card boxes show the card options and a tap sets them.
 */
public final class CheckoutPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final ToggleRowBinding layoutErrorBox;
    @NonNull
    public final CloseableInfoBoxView layoutOrderInfoBox;
    @NonNull
    public final LayoutPaymentCardBinding layoutPaymentCard;
    @NonNull
    public final CreditAccountBinding layoutCreditAccount;
    @NonNull
    public final PartPaymentBinding layoutPartPayment;
    @NonNull
    public final GiftCardBinding layoutGiftCard;
    @NonNull
    public final SelectButtonBinding layoutCashCredit;
    @NonNull
    public final CheckoutPaymentMethodsBinding paymentMethods;
    @NonNull
    public final PaymentMethodSectionBinding paymentMethodSection;
    @NonNull
    public final FooterSectionBinding footerSection;
    @NonNull
    public final SummarySectionBinding summarySection;

    @Nullable
    public PaymentBaseViewModel viewModel;

    /** Whether the saved card's details, or the new card's number and name in their place, are to be shown again. */
    private boolean savedCardDirty;

    /** Whether the save-card and default-card boxes are to show their options again. */
    private boolean optionsDirty;

    /** Whether the pay later and pay now sections are to show again which of them is chosen. */
    private boolean methodDirty;

    public CheckoutPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        scrollContainer = find(root, R.id.scrollContainer);
        layoutErrorBox = new ErrorViewBinding(bindingComponent, find(root, R.id.layoutErrorBox));
        layoutOrderInfoBox = find(root, R.id.layoutOrderInfoBox);
        layoutPaymentCard = LayoutPaymentCardBinding.bind(find(root, R.id.layoutPaymentCard));
        layoutCreditAccount = new CreditAccountBinding(find(root, R.id.layoutCreditAccount));
        layoutPartPayment = new PartPaymentBinding(find(root, R.id.layoutPartPayment));
        layoutGiftCard = new GiftCardBinding(find(root, R.id.layoutGiftCard));
        layoutCashCredit = new SelectButtonBinding(find(root, R.id.layoutCashCredit));
        paymentMethods = new CheckoutPaymentMethodsBinding(bindingComponent, find(root, R.id.paymentMethods));
        paymentMethodSection = new PaymentMethodSectionBinding(find(root, R.id.paymentMethodSection));
        footerSection = new FooterSectionBinding(find(root, R.id.footerSection));
        summarySection = new SummarySectionBinding(find(root, R.id.summarySection));
        setContainedBinding(layoutErrorBox);
        LayoutPaymentCardBinding.SectionFiveBinding card = layoutPaymentCard.sectionFive;
        // The step's card number is the card form's field (shown by executeBindings); the card section's own number field is
        // Make a payment's.
        card.cardInput.root.setVisibility(View.GONE);
        layoutPaymentCard.cardForm.cardNumberInput.etContent.addTextChangedListener(new PaymentMethodScreenBinding.FieldWriter(() -> viewModel, 0));
        ((TextView) card.nameOnCardInput.root).addTextChangedListener(new PaymentMethodScreenBinding.FieldWriter(() -> viewModel, 1));
        ((TextView) card.expiryMonthInput.root).addTextChangedListener(new PaymentMethodScreenBinding.FieldWriter(() -> viewModel, 2));
        ((TextView) card.expiryYearInput.root).addTextChangedListener(new PaymentMethodScreenBinding.FieldWriter(() -> viewModel, 3));
        ((TextView) card.cvvInput.root).addTextChangedListener(new PaymentMethodScreenBinding.FieldWriter(() -> viewModel, 4));
        layoutPaymentCard.sectionPaymentOptions.join(() -> viewModel);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /** Looks a view up under parent; a missing one fails like the generated bindings do. */
    @NonNull
    static <T extends View> T find(@NonNull View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public void setViewModel(@Nullable PaymentBaseViewModel viewModel) {
        this.viewModel = viewModel;
        savedCardDirty = true;
        optionsDirty = true;
        methodDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Shows the saved card's details (number and expiry) while the step pays by a saved card, the new card's number and
     * name otherwise, and the card options on their boxes (save the card, make it the
     * default) and the chosen method (pay later or pay now) selected, following them while the step is started.
     */
    @Override
    protected void executeBindings() {
        savedCardDirty = false;
        optionsDirty = false;
        methodDirty = false;
        MutableLiveData<String> savedCardDetails = viewModel != null ? viewModel.getCardPayment().getSavedCardDetails() : null;
        updateLiveDataRegistration(0, savedCardDetails);
        TextViewBindingAdapter.setText(layoutPaymentCard.sectionFive.tvSavedCardDetails, savedCardDetails != null ? savedCardDetails.getValue() : null);
        MutableLiveData<Boolean> useSavedCard = viewModel != null ? viewModel.getCardPayment().getUseSavedCardDetails() : null;
        updateLiveDataRegistration(5, useSavedCard);
        boolean savedCardShown = useSavedCard != null && Boolean.TRUE.equals(useSavedCard.getValue())
                && savedCardDetails != null && !TextUtils.isEmpty(savedCardDetails.getValue());
        int savedShown = savedCardShown ? View.VISIBLE : View.GONE;
        int newCardShown = savedCardShown ? View.GONE : View.VISIBLE;
        layoutPaymentCard.sectionFive.tvSavedCardDetails.setVisibility(savedShown);
        layoutPaymentCard.savedCard.root.setVisibility(savedShown);
        layoutPaymentCard.cardForm.root.setVisibility(newCardShown);
        layoutPaymentCard.sectionFive.nameOnCardInput.root.setVisibility(newCardShown);
        layoutPaymentCard.root.findViewById(R.id.tvNameOnCardLabel).setVisibility(newCardShown);
        layoutPaymentCard.sectionPaymentOptions.bind(viewModel, 1, (data, id) -> updateLiveDataRegistration(id, data));
        MutableLiveData<Boolean> payLater = viewModel != null ? viewModel.isPayLater() : null;
        MutableLiveData<Boolean> payNow = viewModel != null ? viewModel.isPayNow() : null;
        updateLiveDataRegistration(6, payLater);
        updateLiveDataRegistration(7, payNow);
        paymentMethodSection.payLaterSection.root.setSelected(payLater != null && Boolean.TRUE.equals(payLater.getValue()));
        paymentMethodSection.payNowSection.root.setSelected(payNow != null && Boolean.TRUE.equals(payNow.getValue()));
        executeBindingsOn(layoutErrorBox);
    }

    @Override
    public void invalidateAll() {
        savedCardDirty = true;
        optionsDirty = true;
        methodDirty = true;
        layoutErrorBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return savedCardDirty || optionsDirty || methodDirty || layoutErrorBox.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 || localFieldId == 5) savedCardDirty = true;
        else if (localFieldId <= 4) optionsDirty = true;
        else if (localFieldId <= 7) methodDirty = true;
        else return false;
        return true;
    }

    /** A section whose only bound view is its select button. */
    public static final class SelectButtonBinding {
        @NonNull public final View root;
        @NonNull public final View selectButton;

        SelectButtonBinding(@NonNull View root) {
            this.root = root;
            selectButton = find(root, R.id.selectButton);
        }
    }

    /** A section whose only bound view is its apply button. */
    public static final class ApplyButtonBinding {
        @NonNull public final View root;
        @NonNull public final View applyButton;

        ApplyButtonBinding(@NonNull View root) {
            this.root = root;
            applyButton = find(root, R.id.applyButton);
        }
    }

    /** The credit account pods: an existing account, a new account offer and the open account prompt. */
    public static final class CreditAccountBinding {
        @NonNull public final View root;
        @NonNull public final ExistingAccountBinding existingAccount;
        @NonNull public final NewAccountBinding newAccount;
        @NonNull public final ApplyButtonBinding openAccount;

        CreditAccountBinding(@NonNull View root) {
            this.root = root;
            existingAccount = new ExistingAccountBinding(find(root, R.id.existingAccount));
            newAccount = new NewAccountBinding(find(root, R.id.newAccount));
            openAccount = new ApplyButtonBinding(find(root, R.id.openAccount));
        }
    }

    public static final class ExistingAccountBinding {
        @NonNull public final View root;
        @NonNull public final View selectButton;
        @NonNull public final LinksBinding links;

        ExistingAccountBinding(@NonNull View root) {
            this.root = root;
            selectButton = find(root, R.id.selectButton);
            links = new LinksBinding(find(root, R.id.links));
        }
    }

    /** The account's links; the third sits in the further links row. */
    public static final class LinksBinding {
        @NonNull public final View root;
        @NonNull public final View firstLink;
        @NonNull public final View secondLink;
        @NonNull public final MoreLinksBinding moreLinks;

        LinksBinding(@NonNull View root) {
            this.root = root;
            firstLink = find(root, R.id.firstLink);
            secondLink = find(root, R.id.secondLink);
            moreLinks = new MoreLinksBinding(find(root, R.id.moreLinks));
        }
    }

    public static final class MoreLinksBinding {
        @NonNull public final View root;
        @NonNull public final View thirdLink;

        MoreLinksBinding(@NonNull View root) {
            this.root = root;
            thirdLink = find(root, R.id.thirdLink);
        }
    }

    public static final class NewAccountBinding {
        @NonNull public final View root;
        @NonNull public final RecyclerView benefitsList;
        @NonNull public final View applyButton;
        @NonNull public final View detailsButton;

        NewAccountBinding(@NonNull View root) {
            this.root = root;
            benefitsList = find(root, R.id.benefitsList);
            applyButton = find(root, R.id.applyButton);
            detailsButton = find(root, R.id.detailsButton);
        }
    }

    /** The part payment box: pay in full, change the card, or close it. */
    public static final class PartPaymentBinding {
        @NonNull public final View root;
        @NonNull public final Button payInFullButton;
        @NonNull public final View editCardButton;
        @NonNull public final View closeButton;

        PartPaymentBinding(@NonNull View root) {
            this.root = root;
            payInFullButton = find(root, R.id.payInFullButton);
            editCardButton = find(root, R.id.editCardButton);
            closeButton = find(root, R.id.closeButton);
        }
    }

    public static final class GiftCardBinding {
        @NonNull public final View root;
        @NonNull public final View addButton;
        @NonNull public final View removeButton;

        GiftCardBinding(@NonNull View root) {
            this.root = root;
            addButton = find(root, R.id.addButton);
            removeButton = find(root, R.id.removeButton);
        }
    }

    /** The payment method pods (pay later or pay now; card or GPay), each chosen by its header, and the place-order button. */
    public static final class PaymentMethodSectionBinding {
        @NonNull public final View root;
        @NonNull public final HeaderBinding billingSection;
        @NonNull public final HeaderBinding cardSection;
        @NonNull public final HeaderBinding payLaterSection;
        @NonNull public final HeaderBinding payNowSection;
        @NonNull public final ContinueButtonBinding continueButtonSection;

        PaymentMethodSectionBinding(@NonNull View root) {
            this.root = root;
            billingSection = new HeaderBinding(find(root, R.id.billingSection));
            cardSection = new HeaderBinding(find(root, R.id.cardSection));
            payLaterSection = new HeaderBinding(find(root, R.id.payLaterSection));
            payNowSection = new HeaderBinding(find(root, R.id.payNowSection));
            continueButtonSection = new ContinueButtonBinding(find(root, R.id.continueButtonSection));
        }
    }

    public static final class HeaderBinding {
        @NonNull public final View root;
        @NonNull public final View headerSection;

        HeaderBinding(@NonNull View root) {
            this.root = root;
            headerSection = find(root, R.id.headerSection);
        }
    }

    public static final class ContinueButtonBinding {
        @NonNull public final View root;
        @NonNull public final Button continueButton;

        ContinueButtonBinding(@NonNull View root) {
            this.root = root;
            continueButton = find(root, R.id.continueButton);
        }
    }

    /** The footer: the payment summary row and the chosen payment method's text. */
    public static final class FooterSectionBinding {
        @NonNull public final View root;
        @NonNull public final PaymentSummaryBinding paymentSummary;
        @NonNull public final TextView paymentMethodSection;

        FooterSectionBinding(@NonNull View root) {
            this.root = root;
            paymentSummary = new PaymentSummaryBinding(find(root, R.id.paymentSummary));
            paymentMethodSection = find(root, R.id.paymentMethodText);
        }
    }

    public static final class PaymentSummaryBinding {
        @NonNull public final View root;
        @NonNull public final View container;

        PaymentSummaryBinding(@NonNull View root) {
            this.root = root;
            container = find(root, R.id.container);
        }
    }

    /** The summary's error lines, which a failed validation scrolls to. */
    public static final class SummarySectionBinding {
        @NonNull public final View root;
        @NonNull public final View llErrorContent;

        SummarySectionBinding(@NonNull View root) {
            this.root = root;
            llErrorContent = find(root, R.id.llErrorContent);
        }
    }
}
