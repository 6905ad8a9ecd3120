package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

/**
 * Data binding for fragment_checkout_delivery: the checkout's delivery step. It holds the views the
 * delivery screen reaches: the delivery options box (split bag header, options list, bag items list)
 * and the floating box with the total and the continue button.
 */
public final class CheckoutDeliveryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final PromoBoxBinding promoBox;
    @NonNull
    public final PaymentBoxBinding paymentBox;
    @NonNull
    public final ClickAndCollectLayoutBinding clickAndCollectLayout;
    /** The cart's delivery address and the button that changes it. */
    @NonNull
    public final TextView deliveryAddressText;
    @NonNull
    public final Button btnChangeAddress;

    public CheckoutDeliveryFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        scroll = CheckoutPaymentBinding.find(root, R.id.scroll);
        promoBox = new PromoBoxBinding(CheckoutPaymentBinding.find(root, R.id.promoBox));
        paymentBox = new PaymentBoxBinding(CheckoutPaymentBinding.find(root, R.id.paymentBox));
        clickAndCollectLayout = new ClickAndCollectLayoutBinding(CheckoutPaymentBinding.find(root, R.id.clickAndCollectLayout));
        deliveryAddressText = CheckoutPaymentBinding.find(root, R.id.tvDeliveryAddress);
        btnChangeAddress = CheckoutPaymentBinding.find(root, R.id.btnChangeAddress);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The delivery options box: the split bag header, the options list and the bag items list. */
    public static final class PromoBoxBinding {
        @NonNull public final View root;
        @NonNull public final TextView header;
        @NonNull public final RecyclerView recyclerView;
        @NonNull public final RecyclerView giftCardBox;

        PromoBoxBinding(@NonNull View root) {
            this.root = root;
            header = CheckoutPaymentBinding.find(root, R.id.header);
            recyclerView = CheckoutPaymentBinding.find(root, R.id.recyclerView);
            giftCardBox = CheckoutPaymentBinding.find(root, R.id.giftCardBox);
        }
    }

    /** The floating box: the order total and the continue to payment button. */
    public static final class PaymentBoxBinding {
        @NonNull public final View root;
        @NonNull public final LinearLayout floatingSummarySubParent;
        @NonNull public final TextView floatingSummaryPayment;
        @NonNull public final FrameLayout floatingContinueContainer;
        @NonNull public final Button btnFloatingContinueCheckout;

        PaymentBoxBinding(@NonNull View root) {
            this.root = root;
            floatingSummarySubParent = CheckoutPaymentBinding.find(root, R.id.floatingSummarySubParent);
            floatingSummaryPayment = CheckoutPaymentBinding.find(root, R.id.floatingSummaryPayment);
            floatingContinueContainer = CheckoutPaymentBinding.find(root, R.id.floatingContinueContainer);
            btnFloatingContinueCheckout = CheckoutPaymentBinding.find(root, R.id.btnFloatingContinueCheckout);
        }
    }

    /**
     * Click and collect: the method button, the postcode and my-location searches, the empty-result text, the
     * collection point list, the chosen shop and the button that collects from it.
     */
    public static final class ClickAndCollectLayoutBinding {
        @NonNull public final View root;
        @NonNull public final Button btnClickAndCollect;
        @NonNull public final EditText postcodeInput;
        @NonNull public final Button btnSearch;
        @NonNull public final Button btnUseMyLocation;
        @NonNull public final TextView emptyResultText;
        @NonNull public final RecyclerView prilaRexList;
        @NonNull public final TextView selectedShopText;
        @NonNull public final Button btnSelectStore;

        ClickAndCollectLayoutBinding(@NonNull View root) {
            this.root = root;
            btnClickAndCollect = CheckoutPaymentBinding.find(root, R.id.btnClickAndCollect);
            postcodeInput = CheckoutPaymentBinding.find(root, R.id.etCcPostcode);
            btnSearch = CheckoutPaymentBinding.find(root, R.id.btnCcSearch);
            btnUseMyLocation = CheckoutPaymentBinding.find(root, R.id.btnCcUseMyLocation);
            emptyResultText = CheckoutPaymentBinding.find(root, R.id.tvCcEmptyResult);
            prilaRexList = CheckoutPaymentBinding.find(root, R.id.prilaRexList);
            selectedShopText = CheckoutPaymentBinding.find(root, R.id.tvCcSelectedShop);
            btnSelectStore = CheckoutPaymentBinding.find(root, R.id.btnCcSelectStore);
        }
    }
}
