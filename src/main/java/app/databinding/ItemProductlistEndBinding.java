package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.LayoutResources;

/**
 * The layout has no required children, so binding is just the root cast.
 */
public final class ItemProductlistEndBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    
    private ItemProductlistEndBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
    
    public static ItemProductlistEndBinding inflate(LayoutInflater inflater, RecyclerView recyclerView) {
        View inflated = inflater.inflate(LayoutResources.item_productlist_end, recyclerView, false);
        // This message is "rootView" rather than a resource name, because no child id is involved.
        if(inflated == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemProductlistEndBinding((ConstraintLayout)inflated);
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    
}
