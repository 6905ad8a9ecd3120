/*
 * Inflates the add-new-card row layout into a view binding whose button field callers use.
 * inflate(...) is the only way to create one, because the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.view.ViewGroup;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Holder for the add-new-card row. Both the button and the separator must exist in the layout, and
 * getRoot() returns the LinearLayoutCompat root.
 */
public final class ReviewAddNewCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatButton btnAddNewCard;

    private ReviewAddNewCardBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatButton appCompatButton, @NonNull View view) {
        this.rootView = linearLayoutCompat;
        this.btnAddNewCard = appCompatButton;
    }

    /**
     * Inflates with the given parent for layout parameters but does not attach. It looks up
     * btn_add_new_card and then separator, and id tracks the last lookup, so a missing view throws
     * NullPointerException naming that view. The root is cast to LinearLayoutCompat, so any other
     * root type throws ClassCastException.
     */
    @NonNull
    public static ReviewAddNewCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup recyclerView) {
        View view = layoutInflater.inflate(LayoutResources.item_payment_card_add_new, recyclerView, false);
        int id = ResourceIds.btn_add_new_card;
        AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = ResourceIds.separator;
            View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (separatorView != null) {
                return new ReviewAddNewCardBinding((LinearLayoutCompat) view, appCompatButton, separatorView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
