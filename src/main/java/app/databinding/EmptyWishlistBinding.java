/*
 * Wraps an already inflated empty wishlist view instead of inflating one. bind searches the given
 * root for five required children and keeps them together with the root as a LinearLayout. The
 * first missing ID aborts with a NullPointerException naming it, so a caller gets either every
 * view or none.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView;

public final class EmptyWishlistBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final AppCompatTextView zenriMexButton;

	@NonNull
	public final LinearLayoutCompat emptyWishlistZenriMex;

	@NonNull
	public final ImageCarouselView zenriMexCarousel;

	@NonNull
	public final LinearLayoutCompat emptyWishlistDefault;

	@NonNull
	public final AppCompatTextView shopNowButton;

	@NonNull
	public final LinearLayout root;

	private EmptyWishlistBinding(@NonNull LinearLayout root,
			@NonNull AppCompatTextView zenriMexButton,
			@NonNull LinearLayoutCompat emptyWishlistZenriMex,
			@NonNull ImageCarouselView zenriMexCarousel,
			@NonNull LinearLayoutCompat emptyWishlistDefault,
			@NonNull AppCompatTextView shopNowButton) {
		this.root = root;
		this.zenriMexButton = zenriMexButton;
		this.emptyWishlistZenriMex = emptyWishlistZenriMex;
		this.zenriMexCarousel = zenriMexCarousel;
		this.emptyWishlistDefault = emptyWishlistDefault;
		this.shopNowButton = shopNowButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	/**
	 * rootView must already come from the matching layout, and its root must be a LinearLayout, or
	 * the cast at the end throws ClassCastException.
	 */
	@NonNull
	public static EmptyWishlistBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The resource IDs keep the layout's names, which differ from the fields they are
			// stored in; for example, btn_empty_wishlist_be_inspired ends up in zenriMexButton.
			id = ResourceIds.btn_empty_wishlist_be_inspired;
			AppCompatTextView zenriMexButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (zenriMexButton == null) {
				break missingId;
			}

			id = ResourceIds.empty_wishlist_be_inspired;
			LinearLayoutCompat emptyWishlistZenriMex = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (emptyWishlistZenriMex == null) {
				break missingId;
			}

			id = ResourceIds.empty_wishlist_be_inspired_carousel;
			ImageCarouselView zenriMexCarousel = (ImageCarouselView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (zenriMexCarousel == null) {
				break missingId;
			}

			id = ResourceIds.empty_wishlist_default;
			LinearLayoutCompat emptyWishlistDefault = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (emptyWishlistDefault == null) {
				break missingId;
			}

			id = ResourceIds.shop_now_button;
			AppCompatTextView shopNowButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (shopNowButton == null) {
				break missingId;
			}

			// There are two AppCompatTextView and two LinearLayoutCompat arguments, so swapping
			// either pair still compiles. The order must follow the constructor's parameters.
			return new EmptyWishlistBinding((LinearLayout) rootView, zenriMexButton, emptyWishlistZenriMex, zenriMexCarousel, emptyWishlistDefault, shopNowButton);
		}
		// id still holds the ID whose lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
