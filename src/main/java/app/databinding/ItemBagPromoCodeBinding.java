/*
 * Binds an already inflated bag promo code view. bind looks up the add and remove buttons, the
 * chosen and enter containers, the edit text, the progress bar and four text views under the given
 * root in a fixed order, and builds the binding only when all of them are found. The root is cast
 * to ConstraintLayout and kept as rootView. The first missing child stops the lookups and produces
 * a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ItemBagPromoCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields are final and set once in the private constructor, so a binding always refers to the
     * views found by the bind call that created it.
     */
    @NonNull
    public final AppCompatButton btnAddPromoCode;

    @NonNull
    public final AppCompatButton btnRemovePromoCode;

    @NonNull
    public final ConstraintLayout clChosenPromoCode;

    @NonNull
    public final ConstraintLayout clEnterPromoCode;

    @NonNull
    public final AppCompatEditText etPromoCode;

    @NonNull
    public final ProgressBar pbPromoLoading;

    @NonNull
    public final AppCompatTextView tvChosenPromoCode;

    @NonNull
    public final AppCompatTextView tvPromoCode;

    @NonNull
    public final AppCompatTextView tvPromoCodeErrorMsg;

    @NonNull
    public final AppCompatTextView tvPromoCodeTAndCApply;

    private ItemBagPromoCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnAddPromoCode, @NonNull AppCompatButton btnRemovePromoCode,
            @NonNull ConstraintLayout clChosenPromoCode, @NonNull ConstraintLayout clEnterPromoCode,
            @NonNull AppCompatEditText etPromoCode, @NonNull ProgressBar pbPromoLoading,
            @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvChosenPromoCode,
            @NonNull AppCompatTextView tvPromoCode, @NonNull AppCompatTextView tvPromoCodeErrorMsg,
            @NonNull AppCompatTextView tvPromoCodeTAndCApply) {
        this.rootView = rootView;
        this.btnAddPromoCode = btnAddPromoCode;
        this.btnRemovePromoCode = btnRemovePromoCode;
        this.clChosenPromoCode = clChosenPromoCode;
        this.clEnterPromoCode = clEnterPromoCode;
        this.etPromoCode = etPromoCode;
        this.pbPromoLoading = pbPromoLoading;
        this.tvChosenPromoCode = tvChosenPromoCode;
        this.tvPromoCode = tvPromoCode;
        this.tvPromoCodeErrorMsg = tvPromoCodeErrorMsg;
        this.tvPromoCodeTAndCApply = tvPromoCodeTAndCApply;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Takes an existing view instead of inflating one; its only checks are the ten child ids below
     * and the cast of the root.
     */
    @NonNull
    public static ItemBagPromoCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every lookup, so after a break it names the child that was not
            // found.
            id = ResourceIds.btn_add_promo_code;
            AppCompatButton btnAddPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPromoCode == null) {
                break missingId;
            }

            id = ResourceIds.btn_remove_promo_code;
            AppCompatButton btnRemovePromoCode = ViewBindings.findChildViewById(rootView, id);
            if (btnRemovePromoCode == null) {
                break missingId;
            }

            id = ResourceIds.cl_chosen_promo_code;
            ConstraintLayout clChosenPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (clChosenPromoCode == null) {
                break missingId;
            }

            id = ResourceIds.cl_enter_promo_code;
            ConstraintLayout clEnterPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (clEnterPromoCode == null) {
                break missingId;
            }

            id = ResourceIds.et_promo_code;
            // The edit text is found by id like the other views; the binding keeps a reference to
            // it and attaches no listener.
            AppCompatEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (etPromoCode == null) {
                break missingId;
            }

            id = ResourceIds.pb_promo_loading;
            ProgressBar pbPromoLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbPromoLoading == null) {
                break missingId;
            }

            // The cast sits between lookups: if the root is not a ConstraintLayout,
            // ClassCastException is thrown after the first six child checks have passed and before
            // the text views are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ResourceIds.tv_chosen_promo_code;
            AppCompatTextView tvChosenPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (tvChosenPromoCode == null) {
                break missingId;
            }

            id = ResourceIds.tv_promo_code;
            AppCompatTextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCode == null) {
                break missingId;
            }

            id = ResourceIds.tv_promo_code_error_msg;
            AppCompatTextView tvPromoCodeErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeErrorMsg == null) {
                break missingId;
            }

            id = ResourceIds.tv_promo_code_t_and_c_apply;
            AppCompatTextView tvPromoCodeTAndCApply = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeTAndCApply == null) {
                break missingId;
            }

            return new ItemBagPromoCodeBinding(root, btnAddPromoCode,
                    btnRemovePromoCode, clChosenPromoCode, clEnterPromoCode, etPromoCode,
                    pbPromoLoading, root, tvChosenPromoCode, tvPromoCode, tvPromoCodeErrorMsg,
                    tvPromoCodeTAndCApply);
        }
        // Example: if tv_promo_code_error_msg is missing, every earlier lookup has succeeded, id
        // holds the error message id, and the exception text ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
