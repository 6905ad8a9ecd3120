/*
 * Inflates a layout holding one Spinner and exposes the root and that spinner as fields. inflate()
 * builds the tree with no parent, checks that the spinner id resolves, and throws a
 * NullPointerException naming the id if it does not.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class DeliveryStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Spinner deliveryStatusSpinner;

    private DeliveryStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner spDeliveryStatus) {
        this.root = rootView;
        this.deliveryStatusSpinner = spDeliveryStatus;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent is given and nothing is attached, so no parent is available here to resolve
        // the root's layout_ attributes.
        View rootView = inflater.inflate(R.layout.layout_mock_delivery_status, null, false);
        int id = R.id.sp_delivery_status;
        Spinner spDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
        if (spDeliveryStatus == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast relies on the layout's top element being a ConstraintLayout, or
        // ClassCastException is thrown.
        return new DeliveryStatusBinding((ConstraintLayout) rootView, spDeliveryStatus);
    }
}
