/*
 * Binds the order summary row that holds an edit-bag button and an items summary text. inflate()
 * inflates the row against its RecyclerView parent and checks the button, then the text. It builds
 * the binding only when both exist; otherwise the exception names the last ID looked up, which is
 * the missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderSummaryEditBagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton editBagButton;
    @NonNull
    public final AppCompatTextView itemsSummaryText;

    private ItemOrderSummaryEditBagBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton editBagButton, @NonNull AppCompatTextView itemsSummaryText) {
        this.rootView = rootView;
        this.editBagButton = editBagButton;
        this.itemsSummaryText = itemsSummaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderSummaryEditBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        View root = inflater.inflate(LayoutResources.item_order_summary_edit_bag, parent, false);
        // i is reassigned before each lookup so the error path can name the failing view: if
        // btn_edit_bag is found but tv_items_order_summary is not, i holds the latter.
        int i = ResourceIds.btn_edit_bag;
        AppCompatButton editBagButton = (AppCompatButton) ViewBindings.findChildViewById(root, i);
        if (editBagButton != null) {
            i = ResourceIds.tv_items_order_summary;
            AppCompatTextView itemsSummaryText =
                    (AppCompatTextView) ViewBindings.findChildViewById(root, i);
            if (itemsSummaryText != null) {
                // The root is cast to ConstraintLayout, so any other root type throws
                // ClassCastException.
                return new ItemOrderSummaryEditBagBinding((ConstraintLayout) root, editBagButton,
                        itemsSummaryText);
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
