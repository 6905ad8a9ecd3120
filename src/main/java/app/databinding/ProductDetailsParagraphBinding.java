/*
 * View binding for a product-details paragraph row in a RecyclerView. inflate creates a layout
 * whose root is the text view itself. Both root and subtitle point to that one AppCompatTextView,
 * and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class ProductDetailsParagraphBinding implements ViewBinding {

    public final AppCompatTextView root;

    public final AppCompatTextView subtitle;

    private ProductDetailsParagraphBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ProductDetailsParagraphBinding inflate(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {
        // attachToRoot is false, so RecyclerView remains in charge of adding the row.
        View rootView = inflater.inflate(LayoutResources.item_product_details_paragraph, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView tv = (AppCompatTextView) rootView;
        // The same view is passed for both fields, so writing to subtitle changes the root view.
        return new ProductDetailsParagraphBinding(tv, tv);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
