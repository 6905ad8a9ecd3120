/*
 * Inflates the delivery details link row for a RecyclerView and exposes its root and the
 * tv_for_full_details text view, throwing a NullPointerException that names that id if the layout
 * lacks it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DeliveryDetailsLinkBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvForFullDetails;

    private DeliveryDetailsLinkBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvForFullDetails) {
        this.rootView = rootView;
        this.tvForFullDetails = tvForFullDetails;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryDetailsLinkBinding inflate(@NonNull LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView adds
        // the row itself.
        View rootView = inflater.inflate(LayoutResources.item_delivery_details_link, parent, false);
        int id;
        missingId: {
            id = ResourceIds.tv_for_full_details;
            AppCompatTextView tvForFullDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvForFullDetails == null) {
                break missingId;
            }

            return new DeliveryDetailsLinkBinding((LinearLayoutCompat) rootView, tvForFullDetails);
        }
        // Reached only through the break, with id holding the id that findChildViewById could not
        // find; getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
