/*
 * An abstract data-binding base. It passes the binding component, root view and local field count
 * to ViewDataBinding, and it exposes the layout's ConstraintLayout as contentLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContentLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    public ContentLayoutBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, localFieldCount);
        this.contentLayout = constraintLayout;
    }
}
