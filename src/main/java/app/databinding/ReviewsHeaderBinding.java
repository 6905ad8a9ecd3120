package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Abstract data binding base for the page's reviews header: its title and the review count.
 */
public abstract class ReviewsHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final TextView title;

    public final TextView count;

    public ReviewsHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView count) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.count = count;
    }
}
