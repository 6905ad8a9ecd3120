/*
 * Abstract data-binding base that only forwards its binding component, root view and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

public abstract class BaseGuidelineBinding extends androidx.databinding.ViewDataBinding {
	public BaseGuidelineBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline) {
		super(bindingComponent, root, localFieldCount);
	}
}
