/*
 * Wraps one inflated list-row layout, exposing its root ConstraintLayout and two text views. The
 * constructor is private, so inflate is the only way to build it. inflate inflates the row, finds
 * both text views by id, and fails fast with a NullPointerException that names the first view it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class CreditHiwItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvCreditHiwContent;

    public final AppCompatTextView tvCreditHiwIcon;

    private CreditHiwItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatTextView tvCreditHiwContent,
                                 @NonNull AppCompatTextView tvCreditHiwIcon) {
        this.rootView = rootView;
        this.tvCreditHiwContent = tvCreditHiwContent;
        this.tvCreditHiwIcon = tvCreditHiwIcon;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The RecyclerView is passed as parent so the row's layout parameters are resolved against it,
     * but attachToRoot is false, which leaves the RecyclerView to attach the row itself.
     */
    public static CreditHiwItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View view = inflater.inflate(LayoutResources.item_payment_credit_hiw_content, parent, false);
        // id is reassigned just before each lookup, so the throw below reports the id that failed;
        // if the icon is absent, id is tv_credit_hiw_icon when control falls out of the ifs.
        int id = ResourceIds.tv_credit_hiw_content;
        AppCompatTextView tvCreditHiwContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvCreditHiwContent != null) {
            id = ResourceIds.tv_credit_hiw_icon;
            AppCompatTextView tvCreditHiwIcon = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCreditHiwIcon != null) {
                // The root must be a ConstraintLayout; any other root type throws
                // ClassCastException here.
                return new CreditHiwItemBinding((ConstraintLayout) view, tvCreditHiwContent, tvCreditHiwIcon);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
