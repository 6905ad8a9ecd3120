/*
 * Abstract data binding for a review list that exposes an action button, the content layout and
 * the reviews list. The first three constructor arguments go to ViewDataBinding, and refresh is
 * implemented by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReviewListBinding extends ViewDataBinding {

    /**
     * Set from the first view argument after the three passed to the superclass.
     */
    public final AppCompatButton actionButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView reviewsList;

    public ReviewListBinding(Object obj, View view, int i,
                             AppCompatButton appCompatButton,
                             ConstraintLayout contentLayout,
                             RecyclerView recyclerView,
                             AppCompatTextView priceView) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.contentLayout = contentLayout;

        this.reviewsList = recyclerView;
    }

    public abstract void refresh();

}
