/*
 * Inflates one product row of an order summary list and exposes its root and ten child views as
 * fields. The static inflate() builds the tree against a RecyclerView parent and casts the root.
 * It then runs eleven id lookups in a fixed order, throwing a NullPointerException that names the
 * first id not found. Only when every lookup succeeds does it call the private constructor, so
 * each field of a returned binding is non-null. The root is passed in twice, which makes root and
 * rootLayout the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class ProductSummaryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the same ConstraintLayout as root, since inflate() passes one object for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView itemImage;

    @NonNull
    public final CardView priceSavingContainer;

    @NonNull
    public final AppCompatTextView colourSize;

    @NonNull
    public final AppCompatTextView itemDelay;

    @NonNull
    public final AppCompatTextView itemPrice;

    @NonNull
    public final AppCompatTextView priceSaving;

    @NonNull
    public final AppCompatTextView outOfStock;

    @NonNull
    public final AppCompatTextView productName;

    @NonNull
    public final AppCompatTextView quantity;

    @NonNull
    public final AppCompatTextView wasPrice;

    /**
     * Every argument arrives from inflate() after a non-null check; the constructor only stores
     * views.
     */
    private ProductSummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
                                      @NonNull AppCompatImageView itemImage,
            @NonNull LinearLayoutCompat pricesForLine, @NonNull CardView priceSavingContainer,
            @NonNull AppCompatTextView colourSize, @NonNull AppCompatTextView itemDelay,
            @NonNull AppCompatTextView itemPrice, @NonNull AppCompatTextView priceSaving,
            @NonNull AppCompatTextView outOfStock, @NonNull AppCompatTextView productName,
            @NonNull AppCompatTextView quantity, @NonNull AppCompatTextView wasPrice) {
        this.root = rootView;
        this.rootLayout = rootLayout;
        this.itemImage = itemImage;
        this.priceSavingContainer = priceSavingContainer;
        this.colourSize = colourSize;
        this.itemDelay = itemDelay;
        this.itemPrice = itemPrice;
        this.priceSaving = priceSaving;
        this.outOfStock = outOfStock;
        this.productName = productName;
        this.quantity = quantity;
        this.wasPrice = wasPrice;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The RecyclerView parent is used only to generate fitting layout params; attachToRoot false
     * keeps the new view detached.
     */
    @NonNull
    public static ProductSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull RecyclerView parent) {

        View rootView = inflater.inflate(R.layout.item_order_summary_product, parent, false);
        // The cast is done before any lookup, so a root of the wrong type fails with
        // ClassCastException before any child is checked.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
        // so these ids must sit on views below the root.
        int id = R.id.imgv_order_summary_item;
        AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // getResourceName gives the full resource name; if tv_item_price were the first
            // missing view, the message would end in id/tv_item_price.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This container must exist for inflate() to succeed, just like the other ten ids.
        id = R.id.ll_order_summary_prices;
        LinearLayoutCompat pricesForLine = ViewBindings.findChildViewById(rootView, id);
        if (pricesForLine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The lookups run image, prices, saving container, colour and size, delay, price, saving,
        // stock, name, quantity, was-price. A layout missing two of them reports only the earlier
        // one.
        id = R.id.order_summary_price_saving_container;
        CardView priceSavingContainer = ViewBindings.findChildViewById(rootView, id);
        if (priceSavingContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_colour_size;
        AppCompatTextView colourSize = ViewBindings.findChildViewById(rootView, id);
        if (colourSize == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_item_delay;
        AppCompatTextView itemDelay = ViewBindings.findChildViewById(rootView, id);
        if (itemDelay == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_item_price;
        AppCompatTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
        if (itemPrice == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_order_summary_price_saving;
        AppCompatTextView priceSaving = ViewBindings.findChildViewById(rootView, id);
        if (priceSaving == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_out_of_stock;
        AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
        if (outOfStock == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_product_name;
        AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
        if (productName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_qty;
        AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
        if (quantity == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_was_price;
        AppCompatTextView wasPrice = ViewBindings.findChildViewById(rootView, id);
        if (wasPrice == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootLayout fills both the rootView and rootLayout parameters, so the two fields share
        // one view.
        return new ProductSummaryItemBinding(rootLayout, rootLayout, itemImage, pricesForLine,
                priceSavingContainer, colourSize, itemDelay, itemPrice, priceSaving, outOfStock,
                productName, quantity, wasPrice);
    }
}
