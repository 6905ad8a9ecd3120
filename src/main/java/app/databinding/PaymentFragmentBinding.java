/*
 * Abstract data binding for the payment-method screen of the make-a-payment flow. It holds the
 * screen's images, options list, scroll container, info boxes and nested bindings, plus an
 * optional PaymentBaseViewModel. inflate hands the fixed layout resource to DataBindingUtil, which
 * builds the binding class registered for that layout and returns it as this type. setViewModel is
 * left to that concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class PaymentFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * addressBlock and layoutErrorBox share the ToggleRowBinding type, but the constructor fills
     * them from two different arguments.
     */
    @NonNull
    public final ToggleRowBinding addressBlock;

    @NonNull
    public final ConfirmBinding cardBlock;

    @NonNull
    public final CloseableInfoBoxView infoBox;

    @NonNull
    public final LinearLayout paymentOptions;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TitleBinding summaryBlock;

    @NonNull
    public final PaymentBaseBinding8 totalBlock;

    @NonNull
    public final LayoutPaymentCardBinding layoutPaymentCard;

    @NonNull
    public final ToggleRowBinding layoutErrorBox;

    @NonNull
    public final CloseableInfoBoxView layoutOrderInfoBox;

    /**
     * Nullable, so the binding can exist before any model is set.
     */
    @Nullable
    public PaymentBaseViewModel viewModel;

    /**
     * The constructor hands the first three arguments to ViewDataBinding and stores twelve of the
     * views it receives. layout and textView are not assigned to fields.
     */
    public PaymentFragmentBinding(Object dataBindingComponent, View root, int localFieldCount,
            ImageView firstImage, ImageView secondImage, TitleBinding summaryBlock,
            ConfirmBinding cardBlock, ToggleRowBinding addressBlock, CloseableInfoBoxView infoBox,
            PaymentBaseBinding8 totalBlock, LinearLayout paymentOptions, ScrollView scrollContainer,
            ConstraintLayout layout, TextView textView, LayoutPaymentCardBinding layoutPaymentCard,
            ToggleRowBinding layoutErrorBox, CloseableInfoBoxView layoutOrderInfoBox) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.summaryBlock = summaryBlock;
        this.cardBlock = cardBlock;
        this.addressBlock = addressBlock;
        this.infoBox = infoBox;
        this.totalBlock = totalBlock;
        this.paymentOptions = paymentOptions;
        this.scrollContainer = scrollContainer;
        this.layoutPaymentCard = layoutPaymentCard;
        this.layoutErrorBox = layoutErrorBox;
        this.layoutOrderInfoBox = layoutOrderInfoBox;
    }

    @NonNull
    public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root at once. When it is
        // false, root only supplies layout params. The cast to this abstract type relies on the
        // layout being a data-binding layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_make_a_payment_payment_method, root, attachToRoot);
    }

    public abstract void setViewModel(@Nullable PaymentBaseViewModel viewModel);
}
