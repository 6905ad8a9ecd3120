/*
 * Abstract data-binding base for layouts built around one RecyclerView. It keeps that view and
 * leaves updateBindings to each subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object bindingComponent, View root, int localeFieldCount, @NonNull RecyclerView recyclerView) {
        // localeFieldCount goes to ViewDataBinding as the number of observed local fields.
        super(bindingComponent, root, localeFieldCount);
        this.recyclerView = recyclerView;
    }


    public abstract void updateBindings();
}
