/*
 * Inflates the write-review tips item layout and wraps its root together with the one required
 * bullet text view, failing fast if that view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class NeedTipsBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final TextView tvBullet;
    
    private NeedTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.tvBullet = textView;
    }
    
    /**
     * The RecyclerView supplies layout parameters only; attachToRoot is false, so the adapter
     * attaches the returned root.
     */
    public static NeedTipsBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflated = layoutInflater.inflate(LayoutResources.item_write_review_need_some_tips, recyclerView, false);
        int id = ResourceIds.tv_bullet;
        TextView view6 = (TextView)ViewBindings.findChildViewById(inflated, id);
        // A missing bullet view throws NullPointerException carrying the id's resource name
        // instead of returning a partial binding.
        if(view6 == null) {
            String label = inflated.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label));
        }
        // The inflated root must be a ConstraintLayout, or this cast throws.
        return new NeedTipsBinding((ConstraintLayout)inflated, view6);
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    
}
