/*
 * Wraps an inflated RecyclerView item layout and exposes its root and two text views. inflate
 * inflates the layout unattached, finds both text views by id and builds the binding. If either
 * view is absent, it throws a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * View Binding class for order details view
 */
public final class OrderDetailsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot. The cast in inflate requires the layout's top element to be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * The subtext for order details
     */
    public final AppCompatTextView tvOrderDetailsSubtext;


    /**
     * The title of the order details
     */
    public final AppCompatTextView tvOrderDetailsTitle;

    private OrderDetailsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatTextView tvOrderDetailsSubtext, @NonNull AppCompatTextView tvOrderDetailsTitle) {
        this.rootView = rootView;
        this.tvOrderDetailsSubtext = tvOrderDetailsSubtext;
        this.tvOrderDetailsTitle = tvOrderDetailsTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With parent given and attachToRoot false, the root gets layout parameters from parent, but
     * adding it to the list is left to the caller.
     */
    public static OrderDetailsBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(LayoutResources.item_checkout_order_details, parent, false);
        int id;
        // tv_order_details_subtext is checked first, so when both views are missing the error
        // names the subtext id, not the title id.
        missingId:
        {
            AppCompatTextView tvOrderDetailsSubtext = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_order_details_subtext);
            if (tvOrderDetailsSubtext != null) {
                AppCompatTextView tvOrderDetailsTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_order_details_title);
                if (tvOrderDetailsTitle != null) {
                    return new OrderDetailsBinding((ConstraintLayout) root,
                            tvOrderDetailsSubtext, tvOrderDetailsTitle);
                }
                id = ResourceIds.tv_order_details_title;
            } else {
                id = ResourceIds.tv_order_details_subtext;
            }
        }
        // The message carries the full resource name from getResourceName, for example
        // "<package>:id/tv_order_details_title".
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
