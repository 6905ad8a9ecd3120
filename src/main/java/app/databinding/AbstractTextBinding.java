/*
 * Abstract data-binding base for a layout that holds three AppCompatTextViews. Its constructor
 * passes the binding component, root and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    public AbstractTextBinding(Object dataBindingComponent, View root, int localFieldCount,
            AppCompatTextView view, AppCompatTextView view1, AppCompatTextView view2) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
