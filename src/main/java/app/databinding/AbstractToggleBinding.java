/*
 * Abstract data-binding base for a toggle layout. It exposes the RelativeLayout container and a
 * public Boolean value field, and leaves setValue abstract for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractToggleBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public Boolean value;

    public abstract void setValue(Boolean bool);

    public AbstractToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
