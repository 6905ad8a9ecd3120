/*
 * Abstract data-binding holder for a list screen with a call-to-action area. It keeps a nested
 * call-to-action view binding, a second nested item binding, the root ConstraintLayout and a
 * RecyclerView as final fields, and leaves bindVariables() to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionListBinding extends ViewDataBinding {

    @NonNull
    public final CallToActionBinding callToActionBinding;

    @NonNull
    public final LeftCtaBinding itemBinding;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The first three arguments go straight to ViewDataBinding. The views are stored as given
     * without any check, so the NonNull markers depend on the caller passing real views.
     */
    public ActionListBinding(Object bindingComponent, View root, int localFieldCount, CallToActionBinding callToActionBinding, LeftCtaBinding itemBinding, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.callToActionBinding = callToActionBinding;
        this.itemBinding = itemBinding;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void bindVariables();

}
