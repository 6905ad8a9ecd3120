/*
 * Inflates an order summary item layout under a parent and collects its image, card container and
 * five text views into final fields. inflate looks up eight child ids one after another, each
 * nested inside the previous success, and constructs the binding only when all of them are found.
 * The first lookup that returns null drops to a single shared throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Holds the free-gift order item row views (item_order_summary_free_gift_product). Every listed id must be present or inflation throws.
 */
public final class OrderItemBinding
implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final AppCompatImageView imageView;
    
    /**
     * Holds the card found under order_summary_price_saving_container, despite the field's
     * free-gift name.
     */
    public final CardView freeGiftContainer;
    
    public final AppCompatTextView colourSizeText;
    
    public final AppCompatTextView delayText;
    
    /**
     * Holds the text view found under tv_order_summary_price_saving.
     */
    public final AppCompatTextView freeGiftText;
    
    public final AppCompatTextView productName;
    
    public final AppCompatTextView quantityText;
    
    /**
     * The five text-view parameters arrive in the order inflate looks them up: colour and size,
     * delay, price saving, product name, quantity. All five share one type, so swapping arguments
     * in the call would silently assign text to the wrong field.
     */
    private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull CardView cardView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = rootView;
        this.imageView = appCompatImageView;
        this.freeGiftContainer = cardView;
        this.colourSizeText = appCompatTextView;
        this.delayText = appCompatTextView2;
        this.freeGiftText = appCompatTextView3;
        this.productName = appCompatTextView4;
        this.quantityText = appCompatTextView5;
    }
    
    public static OrderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        View view = layoutInflater.inflate(LayoutResources.item_order_summary_free_gift_product, recyclerView, false);
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout0 = (ConstraintLayout)view;
        // This one variable is overwritten with each id just before its lookup, so at the throw it
        // names the first id that was not found. For example, a missing tv_qty leaves it set to
        // tv_qty.
        int imgvOrderSummaryItem = ResourceIds.imgv_order_summary_item;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
        if(appCompatImageView != null) {
            // The prices layout must be present for inflation to succeed.
            imgvOrderSummaryItem = ResourceIds.ll_order_summary_prices;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
            if(linearLayoutCompat != null) {
                imgvOrderSummaryItem = ResourceIds.order_summary_price_saving_container;
                CardView cardView = (CardView)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
                if(cardView != null) {
                    imgvOrderSummaryItem = ResourceIds.tv_colour_size;
                    AppCompatTextView appCompatTextView0 = (AppCompatTextView)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
                    if(appCompatTextView0 != null) {
                        imgvOrderSummaryItem = ResourceIds.tv_item_delay;
                        AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
                        if(appCompatTextView1 != null) {
                            imgvOrderSummaryItem = ResourceIds.tv_order_summary_price_saving;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
                            if(appCompatTextView2 != null) {
                                imgvOrderSummaryItem = ResourceIds.tv_product_name;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
                                if(appCompatTextView3 != null) {
                                    imgvOrderSummaryItem = ResourceIds.tv_qty;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView)ViewBindings.findChildViewById(view, imgvOrderSummaryItem);
                                    if(appCompatTextView4 != null) {
                                        // The root is passed twice, once as rootView and once as
                                        // the constraint-layout argument.
                                        return new OrderItemBinding(constraintLayout0, constraintLayout0, appCompatImageView, linearLayoutCompat, cardView, appCompatTextView0, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(imgvOrderSummaryItem);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    
}
