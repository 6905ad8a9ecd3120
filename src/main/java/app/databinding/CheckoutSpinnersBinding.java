/*
 * Binds an existing LinearLayout holding seven checkout spinners and exposes each as a non-null
 * field. bind looks the spinners up under the root one at a time, in a fixed order, and stops at
 * the first that is absent. The error then names that id, and no binding is returned. Only when
 * all seven are found is the root cast and the binding built. getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class CheckoutSpinnersBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Each spinner field is set exactly once in the constructor and is non-null whenever bind
     * returns normally.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner customerCreditSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner savedCardSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner testErrorSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner testMergeCartSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner testSyncCartSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerHermesData;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner stockStatusSpinner;

    /**
     * Arguments are assigned one-to-one; since all seven spinners share one type, a swapped
     * argument in bind would compile and bind the wrong view.
     */
    private CheckoutSpinnersBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner customerCreditSpinner,
            @NonNull AppCompatSpinner savedCardSpinner, @NonNull AppCompatSpinner testErrorSpinner,
            @NonNull AppCompatSpinner testMergeCartSpinner, @NonNull AppCompatSpinner testSyncCartSpinner,
            @NonNull AppCompatSpinner spinnerHermesData, @NonNull AppCompatSpinner stockStatusSpinner) {
        this.rootView = rootView;
        this.customerCreditSpinner = customerCreditSpinner;
        this.savedCardSpinner = savedCardSpinner;
        this.testErrorSpinner = testErrorSpinner;
        this.testMergeCartSpinner = testMergeCartSpinner;
        this.testSyncCartSpinner = testSyncCartSpinner;
        this.spinnerHermesData = spinnerHermesData;
        this.stockStatusSpinner = stockStatusSpinner;
    }

    @NonNull
    public static CheckoutSpinnersBinding bind(@NonNull View root) {
        // id is overwritten before each lookup, so at the throw it identifies the first spinner
        // that was not found.
        int id;
        missingId: {
            // Lookup order only decides which id is reported when several are missing; the first
            // gap wins.
            id = R.id.spinner_checkout_customer_credit;
            androidx.appcompat.widget.AppCompatSpinner customerCreditSpinner = ViewBindings.findChildViewById(root, id);
            if (customerCreditSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_checkout_saved_card;
            androidx.appcompat.widget.AppCompatSpinner savedCardSpinner = ViewBindings.findChildViewById(root, id);
            if (savedCardSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_checkout_test_error;
            androidx.appcompat.widget.AppCompatSpinner testErrorSpinner = ViewBindings.findChildViewById(root, id);
            if (testErrorSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_checkout_test_merge_cart;
            androidx.appcompat.widget.AppCompatSpinner testMergeCartSpinner = ViewBindings.findChildViewById(root, id);
            if (testMergeCartSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_checkout_test_sync_cart;
            androidx.appcompat.widget.AppCompatSpinner testSyncCartSpinner = ViewBindings.findChildViewById(root, id);
            if (testSyncCartSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_hermes_data;
            androidx.appcompat.widget.AppCompatSpinner spinnerHermesData = ViewBindings.findChildViewById(root, id);
            if (spinnerHermesData == null) {
                break missingId;
            }

            id = R.id.spinner_stock_status;
            androidx.appcompat.widget.AppCompatSpinner stockStatusSpinner = ViewBindings.findChildViewById(root, id);
            if (stockStatusSpinner == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all seven lookups succeed, so a root of
            // another type fails with ClassCastException instead of the missing-view message.
            return new CheckoutSpinnersBinding(
                    (LinearLayout) root,
                    customerCreditSpinner,
                    savedCardSpinner,
                    testErrorSpinner,
                    testMergeCartSpinner,
                    testSyncCartSpinner,
                    spinnerHermesData,
                    stockStatusSpinner
            );
        }
        // The thrown message is the fixed prefix followed by the full resource name, for example a
        // name ending in spinner_checkout_saved_card when that spinner is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
