/*
 * Inflates the free-bag product row for a RecyclerView and exposes its root, price-saving card,
 * bag image and seven text views. inflate walks ten child IDs in a fixed nested order and
 * overwrites id before each lookup. The first null result falls out of every nested block to the
 * shared error path. That path turns id into a resource name for the NullPointerException message.
 * The prices LinearLayoutCompat and a ConstraintLayout alias of the root must be present and are
 * passed to the constructor, but neither is kept in a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class FreeBagProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView bagImage;

    @NonNull
    public final AppCompatTextView colourSizeText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView deliveryInfoText;

    @NonNull
    public final AppCompatTextView outOfStockText;

    @NonNull
    public final AppCompatTextView priceSavingText;

    @NonNull
    public final AppCompatTextView productNameText;

    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final AppCompatTextView shippingText;

    /**
     * root and layout receive the same view. Only root, the card, the image and the seven text
     * views are assigned, so the field list is shorter than the parameter list.
     */
    private FreeBagProductBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout layout, @NonNull CardView cardView,
            @NonNull AppCompatImageView bagImage, @NonNull LinearLayoutCompat pricesLayout,
            @NonNull AppCompatTextView colourSizeText,
            @NonNull AppCompatTextView deliveryInfoText, @NonNull AppCompatTextView outOfStockText,
            @NonNull AppCompatTextView priceSavingText, @NonNull AppCompatTextView productNameText,
            @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView shippingText) {
        this.root = root;
        this.cardView = cardView;
        this.bagImage = bagImage;
        this.colourSizeText = colourSizeText;
        this.deliveryInfoText = deliveryInfoText;
        this.outOfStockText = outOfStockText;
        this.priceSavingText = priceSavingText;
        this.productNameText = productNameText;
        this.quantityText = quantityText;
        this.shippingText = shippingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FreeBagProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent) {
        // The parent supplies layout params for the row, and may be null. attachToRoot false
        // leaves attaching to the RecyclerView, which adds item views itself.
        View root = inflater.inflate(R.layout.item_free_bag_product, parent, false);
        // This cast runs before any lookup. A root that is not a ConstraintLayout throws
        // ClassCastException rather than reaching the missing-view error, even if every child
        // exists.
        ConstraintLayout layout = (ConstraintLayout) root;
        // Lookup order decides which ID is reported. If both tv_qty and tv_shipping_msg were
        // absent, the exception names tv_qty, because the walk stops at the first null and id is
        // not changed after that.
        int id = R.id.cv_price_saving_container;
        CardView cardView = ViewBindings.findChildViewById(root, id);
        if (cardView != null) {
            id = R.id.imgv_bag_item;
            AppCompatImageView bagImage = ViewBindings.findChildViewById(root, id);
            if (bagImage != null) {
                id = R.id.ll_prices;
                LinearLayoutCompat pricesLayout = ViewBindings.findChildViewById(root, id);
                if (pricesLayout != null) {
                    id = R.id.tv_colour_size;
                    AppCompatTextView colourSizeText = ViewBindings.findChildViewById(root, id);
                    if (colourSizeText != null) {
                        id = R.id.tv_delivery_information_msg;
                        AppCompatTextView deliveryInfoText = ViewBindings.findChildViewById(root, id);
                        if (deliveryInfoText != null) {
                            id = R.id.tv_out_of_stock;
                            AppCompatTextView outOfStockText = ViewBindings.findChildViewById(root, id);
                            if (outOfStockText != null) {
                                id = R.id.tv_price_saving;
                                AppCompatTextView priceSavingText = ViewBindings.findChildViewById(root, id);
                                if (priceSavingText != null) {
                                    id = R.id.tv_product_name;
                                    AppCompatTextView productNameText = ViewBindings.findChildViewById(root, id);
                                    if (productNameText != null) {
                                        id = R.id.tv_qty;
                                        AppCompatTextView quantityText = ViewBindings.findChildViewById(root, id);
                                        if (quantityText != null) {
                                            id = R.id.tv_shipping_msg;
                                            AppCompatTextView shippingText = ViewBindings.findChildViewById(root, id);
                                            if (shippingText != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views. This includes the prices layout,
                                                // which is checked even though it is not stored.
                                                return new FreeBagProductBinding(
                                                        (ConstraintLayout) root, layout, cardView,
                                                        bagImage, pricesLayout, colourSizeText,
                                                        deliveryInfoText, outOfStockText,
                                                        priceSavingText, productNameText,
                                                        quantityText, shippingText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the failed ID. In the
        // tv_out_of_stock case, the message ends in id/tv_out_of_stock.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
