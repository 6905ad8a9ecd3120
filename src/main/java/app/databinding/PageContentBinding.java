/*
 * Abstract data-binding holder for a page with a content layout and a title text. Its inflate()
 * inflates the loading view layout and returns a LoadingViewBinding built on that view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public abstract class PageContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final RelativeLayout contentLayout;

    public final AppCompatTextView titleText;

    /**
     * The ProgressBar argument is not kept; only the content layout and the title are stored.
     */
    public PageContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pb_loading, RelativeLayout contentLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Inflates view_loading and binds it; with attachToRoot the content is added to root.
     */
    public static PageContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching still gives the view root's layout params. When attachToRoot
        // is true, root must be non-null or addView() throws, and the view becomes root's last
        // child.
        View view = inflater.inflate(LayoutResources.view_loading, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The LoadingViewBinding is created with a null binding component.
        return new LoadingViewBinding(null, view);
    }
}
