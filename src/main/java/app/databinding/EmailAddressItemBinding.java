/*
 * Inflates the email address list item for a RecyclerView and exposes its root and a single
 * button. inflate() looks up the one required child by id and throws a NullPointerException naming
 * that id if it is absent. Otherwise it returns a binding whose fields are both non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class EmailAddressItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton emailButton;

    private EmailAddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton emailButton) {
        this.root = rootView;
        this.emailButton = emailButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmailAddressItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {

        // The RecyclerView is passed only so layout params fit it; attachToRoot false keeps the
        // view unattached.
        View rootView = inflater.inflate(R.layout.item_email_address, parent, false);
        int id = R.id.tv_email_address;
        // The view with id tv_email_address is read as an AppCompatButton through the lookup's
        // generic type, so a view of an incompatible class fails with ClassCastException here.
        AppCompatButton emailButton = ViewBindings.findChildViewById(rootView, id);
        if (emailButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new EmailAddressItemBinding((ConstraintLayout) rootView, emailButton);
    }

}
