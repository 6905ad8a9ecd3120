/*
 * Inflates the item_productlist_end layout and wraps its root, with no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class ProductFooterBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    
    private ProductFooterBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    public static ProductFooterBinding inflate(LayoutInflater inflater, RecyclerView recyclerView) {
        // The two-argument form never attaches, leaving the RecyclerView to add the view itself.
        return inflate(inflater, recyclerView, false);
    }

    public static ProductFooterBinding inflate(LayoutInflater inflater, RecyclerView recyclerView, boolean attachToParent) {
        View inflated = inflater.inflate(LayoutResources.item_productlist_end, recyclerView, attachToParent);
        // Guards against a null inflate result, throwing with the field name before the cast.
        if(inflated == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new ProductFooterBinding((ConstraintLayout)inflated);
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    
}
