/*
 * Wraps the upgrade screen layout and exposes its root and two text views as fields. inflate()
 * builds the view tree, then looks up each required child by id in a fixed order. It throws on the
 * first child that is absent and calls the private constructor only after both are found, so every
 * field of a returned binding holds a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class AppUpgradeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    private AppUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvUpgradeMessage,
                              @NonNull AppCompatTextView tvDownloadUpdate) {
        this.root = rootView;
        this.appUpgradeMessage = tvUpgradeMessage;
        this.downloadUpdate = tvDownloadUpdate;
    }

    @NonNull
    public final AppCompatTextView appUpgradeMessage;

    @NonNull
    public final AppCompatTextView downloadUpdate;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent is available here to resolve
        // the root's layout_ attributes.
        View rootView = inflater.inflate(R.layout.activity_app_upgrade, null, false);
        int id = R.id.appUpgradeMessageTV;
        AppCompatTextView tvUpgradeMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvUpgradeMessage == null) {
            // getResourceName turns the int id into its full resource name, one ending in
            // id/appUpgradeMessageTV, so the exception names the view the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.downloadUpdateTV;
        AppCompatTextView tvDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadUpdate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast relies on the layout's top element being a RelativeLayout; any other type
        // throws ClassCastException here.
        return new AppUpgradeBinding((RelativeLayout) rootView, tvUpgradeMessage, tvDownloadUpdate);
    }

}
