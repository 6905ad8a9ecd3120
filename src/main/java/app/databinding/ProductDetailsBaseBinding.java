/*
 * Abstract binding for a product details layout with three variables: an availability flag, the
 * page view model and a product map. Each has an abstract setter that subclasses implement. The
 * constructor passes the binding component, root and local field count to the data-binding base.
 * It then stores five layouts, two images and four texts as final public fields that callers use
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsPageViewModel;

public abstract class ProductDetailsBaseBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so availability has three states: true, false or null, and it starts as null.
     */
    public Boolean mAvailable;

    /**
     * Starts as null, like the other variable fields, until a value is assigned.
     */
    public ProductDetailsPageViewModel mViewModel;

    /**
     * A raw Map, so no key or value types are enforced on the product data.
     */
    public Map mProductMap;

    public final ConstraintLayout layoutFirst;

    public final ConstraintLayout layoutSecond;

    public final ConstraintLayout layoutThird;

    public final ConstraintLayout layoutFourth;

    public final ConstraintLayout layoutFifth;

    public final AppCompatImageView imageFirst;

    public final AppCompatImageView imageSecond;

    public final AppCompatTextView textFirst;

    public final AppCompatTextView textSecond;

    public final AppCompatTextView textThird;

    public final AppCompatTextView textFourth;

    public ProductDetailsBaseBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout layoutFirst,
            ConstraintLayout layoutSecond, ConstraintLayout layoutThird, ConstraintLayout layoutFourth, ConstraintLayout layoutFifth,
            AppCompatImageView otherImageFirst, AppCompatImageView otherImageSecond, AppCompatImageView imageFirst,
            AppCompatImageView imageSecond, AppCompatImageView otherImageThird, AppCompatTextView otherTextFirst,
            AppCompatTextView otherTextSecond, AppCompatTextView textFirst, AppCompatTextView textSecond,
            AppCompatTextView textThird, AppCompatTextView textFourth) {
        // The base constructor must run before any view field is assigned.
        super(bindingComponent, rootView, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    /**
     * Takes a Boolean rather than a boolean, so callers may pass null.
     */
    public abstract void setAvailable(Boolean available);

    public abstract void setViewModel(ProductDetailsPageViewModel viewModel);

    public abstract void setProductMap(Map productMap);
}
