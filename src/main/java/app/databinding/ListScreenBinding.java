/*
 * Abstract binding for a screen holding one RecyclerView. The list view arrives through the
 * constructor with the local field count, and subclasses implement updateContent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ListScreenBinding(Object bindingComponent, View rootView, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, rootView, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void updateContent();
}
