/*
 * Inflates the login loading layout and exposes its root ConstraintLayout and title text view.
 * inflate looks up each required child by ID in a fixed order and keeps the last ID tried in a
 * local variable. If a lookup returns null, the NullPointerException it throws names that ID's
 * resource. The spinner must be present for the binding to be built, but it is not kept in a
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class ActivityLoginKeycloakBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleLoading;

    private ActivityLoginKeycloakBinding(@NonNull ConstraintLayout root,
            @NonNull ProgressBar loadingViewSpinner, @NonNull AppCompatTextView titleLoading) {
        this.root = root;
        this.titleLoading = titleLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLoginKeycloakBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view.
        // The ConstraintLayout cast below therefore depends on the layout's root being one.
        View root = inflater.inflate(R.layout.activity_login_keycloak, null, false);
        int id = R.id.loadingViewSpinner;
        ProgressBar loadingViewSpinner = ViewBindings.findChildViewById(root, id);
        if (loadingViewSpinner != null) {
            id = R.id.titleLoading;
            AppCompatTextView titleLoading = ViewBindings.findChildViewById(root, id);
            if (titleLoading != null) {
                return new ActivityLoginKeycloakBinding((ConstraintLayout) root,
                        loadingViewSpinner, titleLoading);
            }
        }
        // id still holds whichever lookup failed: loadingViewSpinner if the first returned null,
        // titleLoading if the second did.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
