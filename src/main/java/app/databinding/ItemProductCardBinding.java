/*
 * Binds an already inflated product card instead of inflating one. bind() takes the card's root
 * and looks up eight required children in a fixed order, from the wishlist toggle through the
 * price views to the name and was-price texts. Each lookup must succeed before the next runs. The
 * first miss breaks out of the labelled block with id set to that view's ID and throws a
 * NullPointerException naming it. When all are found, the root is cast to RelativeLayout and the
 * binding stores seven of the children as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppCompatImageView wishlistToggle;
    @NonNull
    public final AppCompatImageView plpMainImage;
    @NonNull
    public final AppCompatTextView plpPrice;
    @NonNull
    public final AppCompatTextView plpPriceSaving;
    @NonNull
    public final CardView plpPriceSavingContainer;
    @NonNull
    public final AppCompatTextView productNameText;
    @NonNull
    public final AppCompatTextView wasPriceText;

    private ItemProductCardBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView wishlistToggle, @NonNull AppCompatImageView plpMainImage,
            @NonNull AppCompatTextView plpPrice, @NonNull AppCompatTextView plpPriceSaving,
            @NonNull CardView plpPriceSavingContainer,
            @NonNull LinearLayoutCompat pricesLayout, @NonNull AppCompatTextView productNameText,
            @NonNull AppCompatTextView wasPriceText) {
        this.rootView = rootView;
        this.wishlistToggle = wishlistToggle;
        this.plpMainImage = plpMainImage;
        this.plpPrice = plpPrice;
        this.plpPriceSaving = plpPriceSaving;
        this.plpPriceSavingContainer = plpPriceSavingContainer;
        this.productNameText = productNameText;
        this.wasPriceText = wasPriceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.btn_wishlist_toggle;
            AppCompatImageView wishlistToggle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (wishlistToggle == null) {
                break missingId;
            }

            id = ResourceIds.plp_main_image;
            AppCompatImageView plpMainImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (plpMainImage == null) {
                break missingId;
            }

            id = ResourceIds.plp_price;
            AppCompatTextView plpPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (plpPrice == null) {
                break missingId;
            }

            id = ResourceIds.plp_price_saving;
            AppCompatTextView plpPriceSaving = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (plpPriceSaving == null) {
                break missingId;
            }

            id = ResourceIds.plp_price_saving_container;
            // The saving badge container is cast to CardView, so a different view type under this
            // ID throws ClassCastException rather than the missing-view error.
            CardView plpPriceSavingContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (plpPriceSavingContainer == null) {
                break missingId;
            }

            id = ResourceIds.plp_prices;
            LinearLayoutCompat pricesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (pricesLayout == null) {
                break missingId;
            }

            id = ResourceIds.tv_product_name;
            AppCompatTextView productNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (productNameText == null) {
                break missingId;
            }

            id = ResourceIds.tv_was_price;
            AppCompatTextView wasPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (wasPriceText == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout, so the product card layout's root must be
            // that type.
            return new ItemProductCardBinding((RelativeLayout) rootView, wishlistToggle,
                    plpMainImage, plpPrice, plpPriceSaving, plpPriceSavingContainer, pricesLayout,
                    productNameText, wasPriceText);
        }
        // Example: if plp_price_saving is missing, the three earlier lookups succeed, id holds
        // plp_price_saving, and the message is built from its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
