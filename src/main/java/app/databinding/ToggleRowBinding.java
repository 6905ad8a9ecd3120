/*
 * Serves as the abstract data-binding base for a row with a container and a label, plus a nullable
 * checked variable set through an abstract setter. The secondary label passed to the constructor
 * is not stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class ToggleRowBinding extends androidx.databinding.ViewDataBinding {
    public Boolean checked;
    public abstract void setChecked(Boolean checked);
    public final LinearLayoutCompat container;
    public final AppCompatTextView labelView;

    public ToggleRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat container, AppCompatTextView label,
            AppCompatTextView labelSecondary) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.labelView = label;
    }

}
