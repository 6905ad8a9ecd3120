/*
 * Abstract data-binding base for a layout built around a RecyclerView. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and keeps the list view, while
 * setLoadingState is left for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class AbstractListLoadingBinding extends ViewDataBinding {
    public final RecyclerView list;

    public abstract void setLoadingState();

    public AbstractListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, LoadingView loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
