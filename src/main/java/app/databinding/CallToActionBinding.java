/*
 * Binds an already inflated call-to-action layout: bind() finds the single button by id inside the
 * given root and pairs it with that root, which must be a ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class CallToActionBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton callToActionButton;

    private CallToActionBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatButton callToActionButton) {
        this.rootView = rootView;
        this.callToActionButton = callToActionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Nothing is inflated here. The root must already contain the button, and it is cast to
     * ConstraintLayout only after the lookup succeeds, so a wrong root type fails with
     * ClassCastException at construction.
     */
    public static app.databinding.CallToActionBinding bind(@NonNull View root) {

        int id;
        id = ResourceIds.btn_call_to_action;
        AppCompatButton callToActionButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        // The error message uses the full resource name of btn_call_to_action, so the missing view
        // can be identified.
        if (callToActionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new app.databinding.CallToActionBinding((ConstraintLayout) root, callToActionButton);
    }
}
