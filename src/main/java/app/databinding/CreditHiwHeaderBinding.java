/*
 * Inflates the credit how-it-works header row for a RecyclerView and checks for the apply button,
 * the separator and the header text in that order, throwing a NullPointerException that names the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class CreditHiwHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnCreditApplyNow;

    private CreditHiwHeaderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnCreditApplyNow, @NonNull View separator,
            @NonNull AppCompatTextView tvCreditHiwHeader) {
        this.rootView = rootView;
        this.btnCreditApplyNow = btnCreditApplyNow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditHiwHeaderBinding inflate(@NonNull LayoutInflater inflater, RecyclerView parent) {
        // The parent supplies layout params for the row, while attachToRoot is false because the
        // RecyclerView adds rows itself.
        View rootView = inflater.inflate(LayoutResources.item_payment_credit_hiw_header, parent, false);
        int id;
        // id is set before each lookup, so when a break leaves the block it still holds the view
        // that was not found; for example, if only tv_credit_hiw_header is missing, the message
        // names that id.
        missingId: {
            id = ResourceIds.btn_credit_apply_now;
            AppCompatButton btnCreditApplyNow = ViewBindings.findChildViewById(rootView, id);
            if (btnCreditApplyNow == null) {
                break missingId;
            }

            id = ResourceIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.tv_credit_hiw_header;
            AppCompatTextView tvCreditHiwHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditHiwHeader == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayoutCompat.
            return new CreditHiwHeaderBinding((LinearLayoutCompat) rootView, btnCreditApplyNow, separator,
                    tvCreditHiwHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
