/*
 * Wraps the inflated payment card layout in a tree of typed holders and resolves every listed
 * child by id while the binding is built, so a layout that lacks one fails at once with a
 * NullPointerException naming it. The root constructor hands each nested holder the subtree view
 * it found. Each holder searches only inside that subtree through the shared find helper, which
 * lets holders reuse ids such as button, closeButton or etContent. Only PaymentOptionsBinding has
 * behaviour: join wires taps on its two boxes to the view model, and bind registers the model's
 * option live data and copies their values onto the boxes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.textfield.TextInputEditText;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CheckedVisibleState;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

/**
 * View binding for layout_payment_card: the card form of the payment screens, one nested binding a
 * section.
 */
public final class LayoutPaymentCardBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ButtonSectionBinding sectionOne;
    @NonNull
    public final ButtonSectionBinding sectionTwo;
    @NonNull
    public final PaymentOptionsBinding sectionPaymentOptions;
    /**
     * cardTypeSelector and cardDetails are searched only inside this view's subtree, so those two
     * must sit inside the card container rather than anywhere under root.
     */
    @NonNull
    public final View cardContainer;
    @NonNull
    public final View cardTypeSelector;
    @NonNull
    public final CardDetailsBinding cardDetails;
    @NonNull
    public final SectionThreeBinding sectionThree;
    @NonNull
    public final SectionFourBinding sectionFour;
    @NonNull
    public final SectionFiveBinding sectionFive;
    @NonNull
    public final ButtonSectionBinding sectionSix;
    @NonNull
    public final CardFormBinding cardForm;
    @NonNull
    public final SavedCardBinding savedCard;
    @NonNull
    public final CloseableInfoBoxView layoutPaymentCardInfoBox;
    @NonNull
    public final View infoBoxView;

    /**
     * Lookups run top to bottom and the first find that fails throws. When several views are
     * missing, the exception names the earliest one in this order, and no partly built binding is
     * returned.
     */
    private LayoutPaymentCardBinding(@NonNull View root) {
        this.root = root;
        sectionOne = new ButtonSectionBinding(find(root, R.id.sectionOne));
        sectionTwo = new ButtonSectionBinding(find(root, R.id.sectionTwo));
        sectionPaymentOptions = new PaymentOptionsBinding(find(root, R.id.sectionPaymentOptions));
        cardContainer = find(root, R.id.cardContainer);
        cardTypeSelector = find(cardContainer, R.id.cardTypeSelector);
        cardDetails = new CardDetailsBinding(find(cardContainer, R.id.cardDetails));
        sectionThree = new SectionThreeBinding(find(root, R.id.sectionThree));
        sectionFour = new SectionFourBinding(find(root, R.id.sectionFour));
        sectionFive = new SectionFiveBinding(find(root, R.id.sectionFive));
        sectionSix = new ButtonSectionBinding(find(root, R.id.sectionSix));
        cardForm = new CardFormBinding(find(root, R.id.cardForm));
        savedCard = new SavedCardBinding(find(root, R.id.savedCard));
        // The type parameter of find is inferred from this field, so a view under this id that is
        // not a CloseableInfoBoxView fails here with a ClassCastException rather than inside find.
        layoutPaymentCardInfoBox = find(root, R.id.layoutPaymentCardInfoBox);
        infoBoxView = find(root, R.id.infoBoxView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved against any
        // container, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent. Attaching is then done by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_payment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaymentCardBinding bind(@NonNull View rootView) {
        // Does no inflation of its own; all lookups happen in the constructor, so passing a view
        // that lacks any required id throws here.
        return new LayoutPaymentCardBinding(rootView);
    }

    /** Looks a view up under parent; a missing one fails like the generated bindings do. */
    @NonNull
    static <T extends View> T find(@NonNull View parent, int id) {
        // The cast to T is unchecked, so the real type check happens at the caller's assignment. A
        // null result means no view under parent carries the id.
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // The message names the resource rather than the raw integer; for example, it ends in
            // :id/sectionOne when that section is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    /** A section whose only bound view is its button. */
    public static final class ButtonSectionBinding {
        @NonNull public final View root;
        @NonNull public final View button;

        /**
         * The button is searched only within this section's root, so sectionOne, sectionTwo and
         * sectionSix can each hold a child with the same button id.
         */
        ButtonSectionBinding(@NonNull View root) {
            this.root = root;
            button = find(root, R.id.button);
        }
    }

    /**
     * The save-card and default-card boxes. Joined to the screen's view model, each shows its card option
     * (savedCardOption, dpmOption) and a tap writes the box's state into it through the inverse listeners.
     */
    public static final class PaymentOptionsBinding {
        @NonNull public final View root;
        @NonNull public final AppCompatCheckBox firstCheckBox;
        @NonNull public final AppCompatCheckBox secondCheckBox;
        /** The screen binding's view model, read when a box is tapped. */
        public Supplier<PaymentBaseViewModel> viewModel = () -> null;

        PaymentOptionsBinding(@NonNull View root) {
            this.root = root;
            firstCheckBox = find(root, R.id.firstCheckBox);
            secondCheckBox = find(root, R.id.secondCheckBox);
        }

        /** A tap on a box writes its state into the view model's option: save the card, make it the default card. */
        public void join(@NonNull Supplier<PaymentBaseViewModel> viewModel) {
            // Until this runs, the field holds the default supplier, which yields null.
            this.viewModel = viewModel;
            // Both listeners are given this holder. The first serves the save-card box and the
            // second the default-card box.
            InverseBindingListener saveCard = new CheckedChangeListener(this);
            InverseBindingListener defaultCard = new PaymentCheckedChangeListener(this);
            // A click listener runs after the box has toggled itself, so the listener sees the new
            // checked state. setOnClickListener replaces any earlier listener, so calling join
            // again leaves only the latest pair active.
            firstCheckBox.setOnClickListener(v -> saveCard.onChange());
            secondCheckBox.setOnClickListener(v -> defaultCard.onChange());
        }

        /**
         * Shows the view model's card options on their boxes (ticked, and shown or hidden). Their four live data (save
         * ticked, save shown, default ticked, default shown) are handed to the screen's binding under local ids from
         * firstId on, so that it rebinds when one changes.
         */
        public void bind(@Nullable PaymentBaseViewModel model, int firstId, @NonNull ObjIntConsumer<LiveData<?>> register) {
            // A null model yields null options for both boxes; null is then registered for all
            // four ids, and show leaves both boxes untouched.
            CheckedVisibleState saveCard = model != null ? model.getCardPayment().getSavedCardOption() : null;
            CheckedVisibleState defaultCard = model != null ? model.getCardPayment().getDpmOption() : null;
            // Ids run consecutively from firstId in the order save ticked, save shown, default
            // ticked, default shown. With firstId 3 they are 3, 4, 5 and 6, so the caller's next
            // free local id is firstId + 4.
            register.accept(saveCard != null ? saveCard.isChecked() : null, firstId);
            register.accept(saveCard != null ? saveCard.isVisible() : null, firstId + 1);
            register.accept(defaultCard != null ? defaultCard.isChecked() : null, firstId + 2);
            register.accept(defaultCard != null ? defaultCard.isVisible() : null, firstId + 3);
            // The boxes are updated after registration, using the values the live data hold at
            // this moment.
            show(firstCheckBox, saveCard);
            show(secondCheckBox, defaultCard);
        }

        private static void show(@NonNull CompoundButton box, @Nullable CheckedVisibleState option) {
            // A missing option leaves the box exactly as it was: not ticked, unticked or hidden.
            if (option == null) return;
            // Only a TRUE value ticks the box; a null value, as in live data not yet set, counts
            // as unticked.
            boolean checked = Boolean.TRUE.equals(option.isChecked().getValue());
            // The state is compared first, so an unchanged value causes no setChecked call during
            // a rebind.
            if (box.isChecked() != checked) box.setChecked(checked);
            // Visibility defaults the other way: only an explicit FALSE hides the box, and GONE
            // frees its space, while null and TRUE both show it.
            box.setVisibility(Boolean.FALSE.equals(option.isVisible().getValue()) ? View.GONE : View.VISIBLE);
        }
    }

    public static final class CardDetailsBinding {
        @NonNull public final View root;
        @NonNull public final CardInputBinding cardInput;

        CardDetailsBinding(@NonNull View root) {
            this.root = root;
            // The card input, the delete button under it and that button's container are all
            // required, so a view missing three levels down still makes the whole binding fail.
            cardInput = new CardInputBinding(find(root, R.id.cardInput));
        }
    }

    public static final class CardInputBinding {
        @NonNull public final View root;
        @NonNull public final View editTextHolder;
        @NonNull public final DeleteButtonBinding deleteButton;

        CardInputBinding(@NonNull View root) {
            this.root = root;
            editTextHolder = find(root, R.id.editTextHolder);
            deleteButton = new DeleteButtonBinding(find(root, R.id.deleteButton));
        }
    }

    public static final class DeleteButtonBinding {
        @NonNull public final View root;
        @NonNull public final View container;

        DeleteButtonBinding(@NonNull View root) {
            this.root = root;
            container = find(root, R.id.container);
        }
    }

    /** Billing address question, its answers and the address search. */
    public static final class SectionThreeBinding {
        @NonNull public final View root;
        @NonNull public final TextView tvBillAddressQuestion;
        @NonNull public final View btnBillAddressYes;
        @NonNull public final View btnBillAddressNo;
        @NonNull public final TextView tvBillFromAccountAddress;
        @NonNull public final PaymentSummaryBinding paymentSummary;

        SectionThreeBinding(@NonNull View root) {
            this.root = root;
            tvBillAddressQuestion = find(root, R.id.tvBillAddressQuestion);
            btnBillAddressYes = find(root, R.id.btnBillAddressYes);
            btnBillAddressNo = find(root, R.id.btnBillAddressNo);
            tvBillFromAccountAddress = find(root, R.id.tvBillFromAccountAddress);
            paymentSummary = new PaymentSummaryBinding(find(root, R.id.paymentSummary));
        }
    }

    public static final class PaymentSummaryBinding {
        @NonNull public final View root;
        @NonNull public final ViewHolderBinding errorText;
        @NonNull public final RecyclerView listView;
        @NonNull public final ClosableTextBinding footerView;
        @NonNull public final AddressFieldBinding addressField;

        PaymentSummaryBinding(@NonNull View root) {
            this.root = root;
            // The error text is wrapped without any inner lookups, so only the errorText view
            // itself is required.
            errorText = new ViewHolderBinding(find(root, R.id.errorText));
            listView = find(root, R.id.listView);
            // The text id is an argument of ClosableTextBinding, here tvContent, while its
            // closeButton is always looked up by the same fixed id.
            footerView = new ClosableTextBinding(find(root, R.id.footerView), R.id.tvContent);
            addressField = new AddressFieldBinding(find(root, R.id.addressField));
        }
    }

    /** The billing address search field. */
    public static final class AddressFieldBinding {
        @NonNull public final View root;
        @NonNull public final EditText textInput;

        AddressFieldBinding(@NonNull View root) {
            this.root = root;
            textInput = find(root, R.id.textInput);
        }
    }

    /** A text with a close button beside it. */
    public static final class ClosableTextBinding {
        @NonNull public final View root;
        @NonNull public final TextView tvContent;
        @NonNull public final View closeButton;

        ClosableTextBinding(@NonNull View root, int textId) {
            this.root = root;
            tvContent = find(root, textId);
            closeButton = find(root, R.id.closeButton);
        }
    }

    /** The saved billing address. */
    public static final class SectionFourBinding {
        @NonNull public final View root;
        @NonNull public final TextView tvSavedBillAddressContent;
        @NonNull public final View closeButton;

        SectionFourBinding(@NonNull View root) {
            this.root = root;
            tvSavedBillAddressContent = find(root, R.id.tvSavedBillAddressContent);
            // This closeButton shares its id with the one in ClosableTextBinding; each is searched
            // in its own subtree, so both resolve.
            closeButton = find(root, R.id.closeButton);
        }
    }

    /** The saved card and the card entry fields. */
    public static final class SectionFiveBinding {
        @NonNull public final View root;
        @NonNull public final TextView tvSavedCardDetails;
        @NonNull public final TextView tvSavedNameOfCard;
        @NonNull public final View button;
        @NonNull public final CardNumberBinding cardInput;
        @NonNull public final ViewHolderBinding cardNumberInput;
        @NonNull public final ViewHolderBinding nameOnCardInput;
        @NonNull public final ViewHolderBinding cvvInput;
        @NonNull public final ViewHolderBinding expiryMonthInput;
        @NonNull public final ViewHolderBinding expiryYearInput;

        SectionFiveBinding(@NonNull View root) {
            this.root = root;
            tvSavedCardDetails = find(root, R.id.tvSavedCardDetails);
            tvSavedNameOfCard = find(root, R.id.tvSavedNameOfCard);
            button = find(root, R.id.button);
            // Here cardInput is a CardNumberBinding, so this section also requires etContent and
            // ivCardTypeImage inside it.
            cardInput = new CardNumberBinding(find(root, R.id.cardInput));
            // These five inputs are wrapped without inner lookups, so only each input's own view
            // must exist.
            cardNumberInput = new ViewHolderBinding(find(root, R.id.cardNumberInput));
            nameOnCardInput = new ViewHolderBinding(find(root, R.id.nameOnCardInput));
            cvvInput = new ViewHolderBinding(find(root, R.id.cvvInput));
            expiryMonthInput = new ViewHolderBinding(find(root, R.id.expiryMonthInput));
            expiryYearInput = new ViewHolderBinding(find(root, R.id.expiryYearInput));
        }
    }

    /** The checkout's card entry fields and the card scan button. */
    public static final class CardFormBinding {
        @NonNull public final View root;
        @NonNull public final CardNumberBinding cardNumberInput;
        @NonNull public final TextFieldBinding expiryInput;
        @NonNull public final TextFieldBinding cvvInput;
        @NonNull public final View scanButton;

        CardFormBinding(@NonNull View root) {
            this.root = root;
            // In SectionFiveBinding, cardNumberInput is a bare ViewHolderBinding; here it is a
            // CardNumberBinding whose edit text and card type image are both required.
            cardNumberInput = new CardNumberBinding(find(root, R.id.cardNumberInput));
            expiryInput = new TextFieldBinding(find(root, R.id.expiryInput));
            cvvInput = new TextFieldBinding(find(root, R.id.cvvInput));
            scanButton = find(root, R.id.scanButton);
        }
    }

    /** A text field holding one edit text. */
    public static final class TextFieldBinding {
        @NonNull public final View root;
        @NonNull public final TextInputEditText etContent;

        TextFieldBinding(@NonNull View root) {
            this.root = root;
            // The result is cast to TextInputEditText on assignment, so a plain EditText under
            // etContent fails with a ClassCastException.
            etContent = find(root, R.id.etContent);
        }
    }

    /** The checkout's saved card and its change button. */
    public static final class SavedCardBinding {
        @NonNull public final View root;
        @NonNull public final View changeButton;

        SavedCardBinding(@NonNull View root) {
            this.root = root;
            changeButton = find(root, R.id.changeButton);
        }
    }

    public static final class CardNumberBinding {
        @NonNull public final View root;
        @NonNull public final TextInputEditText etContent;
        @NonNull public final ImageView ivCardTypeImage;

        CardNumberBinding(@NonNull View root) {
            this.root = root;
            etContent = find(root, R.id.etContent);
            ivCardTypeImage = find(root, R.id.ivCardTypeImage);
        }
    }

    /** A single bound view, reached through root. */
    public static final class ViewHolderBinding {
        @NonNull public final View root;

        /**
         * Keeps only the root; callers reach any inner views through it.
         */
        ViewHolderBinding(@NonNull View root) {
            this.root = root;
        }
    }
}
