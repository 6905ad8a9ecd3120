/*
 * Inflates the payment-review bottom sheet and checks that all of its views are present. inflate
 * builds the layout without a parent and looks up 25 child ids in a fixed order. It breaks out at
 * the first one missing and throws with its resource name. Only once every id is found does it
 * call the constructor. The constructor keeps ten of the views as public fields and ignores the
 * rest. getRoot returns the inflated root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class PaymentReviewBottomSheetBinding implements ViewBinding {

    /**
     * The inflated root view; the same object is also passed as rootConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the view with id btn_confirm_and_pay.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;

    /**
     * Filled from cl_payment_amount_info; paymentInfoLayout below comes from cl_payment_info.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentAmountInfoLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentInfoLayout;

    /**
     * Filled from imgv_payment_card_type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cardTypeImage;

    /**
     * accountNumber, balanceAfterPayment and payTo hold the value views, not their title views,
     * which are checked but not kept.
     */
    @NonNull
    public final android.widget.TextView accountNumber;

    @NonNull
    public final android.widget.TextView balanceAfterPayment;

    @NonNull
    public final android.widget.TextView payTo;

    /**
     * Filled from tv_payment_amount; savedCardDetails below comes from tv_saved_card_details.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView paymentAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savedCardDetails;

    /**
     * Takes all 27 looked-up views but stores only ten; the others are accepted so that bind-time
     * presence checks and the argument list line up.
     */
    private PaymentReviewBottomSheetBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bottomSheetScrollHandle,
            @NonNull AppCompatButton confirmButton, @NonNull ConstraintLayout paymentAmountInfoLayout,
            @NonNull ConstraintLayout paymentInfoLayout, @NonNull ConstraintLayout reviewPayHeaderLayout,
            @NonNull AppCompatImageView cardTypeImage, @NonNull RelativeLayout confirmButtonLayout,
            @NonNull LinearLayoutCompat cardInfoLayout, @NonNull LinearLayout accountNumberLayout,
            @NonNull LinearLayout balanceAfterPaymentLayout, @NonNull LinearLayout payToLayout,
            @NonNull ConstraintLayout rootConstraintLayout, @NonNull ScrollView scrollView,
            @NonNull TextView accountNumber, @NonNull TextView accountNumberTitle,
            @NonNull TextView balanceAfterPayment, @NonNull TextView balanceAfterPaymentTitle,
            @NonNull TextView payTo, @NonNull TextView payToTitle, @NonNull TextView payWithTitle,
            @NonNull AppCompatTextView paymentAmount, @NonNull TextView paymentAmountTitle,
            @NonNull AppCompatTextView reviewPayTitle, @NonNull AppCompatTextView savedCardDetails,
            @NonNull View separator, @NonNull View separator2) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.paymentAmountInfoLayout = paymentAmountInfoLayout;
        this.paymentInfoLayout = paymentInfoLayout;
        this.cardTypeImage = cardTypeImage;
        this.accountNumber = accountNumber;
        this.balanceAfterPayment = balanceAfterPayment;
        this.payTo = payTo;
        this.paymentAmount = paymentAmount;
        this.savedCardDetails = savedCardDetails;
    }

    @NonNull
    public static PaymentReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflated with a null parent and attach false, so the root is detached and layout params
        // from the XML root are not applied by a parent.
        View root = inflater.inflate(R.layout.make_a_payment_review_pay_bottom_sheet, null, false);
        // Updated before every lookup, so on failure it holds the id of the first view that was
        // not found.
        int id;
        missingId: {
            // Only checked for presence; the scroll handle is not kept in a field.
            id = R.id.bottomsheet_scroll_handle;
            View bottomSheetScrollHandle = ViewBindings.findChildViewById(root, id);
            if (bottomSheetScrollHandle == null) {
                break missingId;
            }

            // The local name differs from the field; this view becomes confirmButton.
            id = R.id.btn_confirm_and_pay;
            AppCompatButton btnConfirmAndPay = ViewBindings.findChildViewById(root, id);
            if (btnConfirmAndPay == null) {
                break missingId;
            }

            id = R.id.cl_payment_amount_info;
            androidx.constraintlayout.widget.ConstraintLayout clPaymentAmountInfo = ViewBindings.findChildViewById(root, id);
            if (clPaymentAmountInfo == null) {
                break missingId;
            }

            id = R.id.cl_payment_info;
            androidx.constraintlayout.widget.ConstraintLayout clPaymentInfo = ViewBindings.findChildViewById(root, id);
            if (clPaymentInfo == null) {
                break missingId;
            }

            // The header layout is required to exist but is not exposed.
            id = R.id.cl_review_pay_header;
            androidx.constraintlayout.widget.ConstraintLayout clReviewPayHeader = ViewBindings.findChildViewById(root, id);
            if (clReviewPayHeader == null) {
                break missingId;
            }

            id = R.id.imgv_payment_card_type;
            androidx.appcompat.widget.AppCompatImageView imgvPaymentCardType = ViewBindings.findChildViewById(root, id);
            if (imgvPaymentCardType == null) {
                break missingId;
            }

            // layout_btn_confirm and layout_card_info are presence checks only; neither is stored.
            id = R.id.layout_btn_confirm;
            RelativeLayout layoutBtnConfirm = ViewBindings.findChildViewById(root, id);
            if (layoutBtnConfirm == null) {
                break missingId;
            }

            id = R.id.layout_card_info;
            LinearLayoutCompat layoutCardInfo = ViewBindings.findChildViewById(root, id);
            if (layoutCardInfo == null) {
                break missingId;
            }

            // Each of the three row containers must exist, though only the value views inside the
            // rows are stored.
            id = R.id.ll_account_number;
            LinearLayout llAccountNumber = ViewBindings.findChildViewById(root, id);
            if (llAccountNumber == null) {
                break missingId;
            }

            id = R.id.ll_balance_after_payment;
            LinearLayout llBalanceAfterPayment = ViewBindings.findChildViewById(root, id);
            if (llBalanceAfterPayment == null) {
                break missingId;
            }

            id = R.id.ll_pay_to;
            LinearLayout llPayTo = ViewBindings.findChildViewById(root, id);
            if (llPayTo == null) {
                break missingId;
            }

            // Cast without a lookup; a non-ConstraintLayout root throws ClassCastException at this
            // point, before the lookups that follow.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            // The scroll view is required but not stored.
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_account_number;
            TextView tvAccountNumber = ViewBindings.findChildViewById(root, id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            // Title views from here on are checked for presence only; of the text views, just the
            // value views are kept.
            id = R.id.tv_account_number_title;
            TextView tvAccountNumberTitle = ViewBindings.findChildViewById(root, id);
            if (tvAccountNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_balance_after_payment;
            TextView tvBalanceAfterPayment = ViewBindings.findChildViewById(root, id);
            if (tvBalanceAfterPayment == null) {
                break missingId;
            }

            id = R.id.tv_balance_after_payment_title;
            TextView tvBalanceAfterPaymentTitle = ViewBindings.findChildViewById(root, id);
            if (tvBalanceAfterPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_to;
            TextView tvPayTo = ViewBindings.findChildViewById(root, id);
            if (tvPayTo == null) {
                break missingId;
            }

            id = R.id.tv_pay_to_title;
            TextView tvPayToTitle = ViewBindings.findChildViewById(root, id);
            if (tvPayToTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_with_title;
            TextView tvPayWithTitle = ViewBindings.findChildViewById(root, id);
            if (tvPayWithTitle == null) {
                break missingId;
            }

            // Becomes the paymentAmount field; its title below is checked only.
            id = R.id.tv_payment_amount;
            AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(root, id);
            if (tvPaymentAmount == null) {
                break missingId;
            }

            id = R.id.tv_payment_amount_title;
            TextView tvPaymentAmountTitle = ViewBindings.findChildViewById(root, id);
            if (tvPaymentAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_review_pay_title;
            AppCompatTextView tvReviewPayTitle = ViewBindings.findChildViewById(root, id);
            if (tvReviewPayTitle == null) {
                break missingId;
            }

            // Becomes savedCardDetails.
            id = R.id.tv_saved_card_details;
            AppCompatTextView tvSavedCardDetails = ViewBindings.findChildViewById(root, id);
            if (tvSavedCardDetails == null) {
                break missingId;
            }

            // Both separators must be present even though neither is stored.
            id = R.id.v_separator;
            View vSeparator = ViewBindings.findChildViewById(root, id);
            if (vSeparator == null) {
                break missingId;
            }

            id = R.id.v_separator_2;
            View vSeparator2 = ViewBindings.findChildViewById(root, id);
            if (vSeparator2 == null) {
                break missingId;
            }

            // Arguments are matched by position, and many share a type (ConstraintLayout,
            // LinearLayout, TextView), so swapping two would compile and wire the wrong view;
            // rootLayout fills both the first and the rootConstraintLayout slot.
            return new PaymentReviewBottomSheetBinding(
                    rootLayout,
                    bottomSheetScrollHandle,
                    btnConfirmAndPay,
                    clPaymentAmountInfo,
                    clPaymentInfo,
                    clReviewPayHeader,
                    imgvPaymentCardType,
                    layoutBtnConfirm,
                    layoutCardInfo,
                    llAccountNumber,
                    llBalanceAfterPayment,
                    llPayTo,
                    rootLayout,
                    scrollView,
                    tvAccountNumber,
                    tvAccountNumberTitle,
                    tvBalanceAfterPayment,
                    tvBalanceAfterPaymentTitle,
                    tvPayTo,
                    tvPayToTitle,
                    tvPayWithTitle,
                    tvPaymentAmount,
                    tvPaymentAmountTitle,
                    tvReviewPayTitle,
                    tvSavedCardDetails,
                    vSeparator,
                    vSeparator2
            );
        }
        // Resolves the failed id to its full resource name, for example one ending in tv_pay_to
        // when that view is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // The same root ConstraintLayout that was inflated and cast in inflate.
        return rootLayout;
    }

}
