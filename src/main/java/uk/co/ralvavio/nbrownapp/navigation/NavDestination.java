/*
 * Maps each screen to a nav-graph route made of a fragment route and one argument name. toRoute()
 * gives the pattern registered in the graph. toRoute(args) fills that single placeholder with the
 * arguments as URI-encoded Gson JSON, so the screen can read them back under getArgKey() and parse
 * the JSON.
 */
package uk.co.ralvavio.nbrownapp.navigation;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

public enum NavDestination {
    HOME("home", "homeArgs"),
    SEARCH("search", "searchArgs"),
    SHOP("shop", "shopArgs"),
    WISHLIST("wishlist", "wishlistArgs"),
    WISHLIST_COMPOSE("wishlistCompose", "wishlistComposeArgs"),
    BAG("bag", "bagArgs"),
    HOME_FEED("homeFeed", "homeFeedArgs"),
    FREE_FORMAT("freeFormat", "freeFormatArgs"),
    LOYALTY_HOME("loyaltyHome", "loyaltyHomeArgs"),
    LOYALTY_SIGN_IN("loyaltySignIn", "loyaltySignInArgs"),
    LOYALTY_FAQ("loyaltyFaq", "loyaltyFaqArgs"),
    INFLUENCER("influencer", "influencerArgs"),
    SHOP_INNER_LEVEL("shopInnerLevel", "shopInnerLevelArgs"),
    PDP("productDetailPage", "productDetailPageArgs"),
    PLP("productListPage", "productListPageArgs"),
    /**
     * Unlike the other entries, this argument name is not the route plus Args, so these screens
     * must read plpArgs.
     */
    PLP_COMPOSE("plpCompose", "plpArgs"),
    UNLIMITED_DELIVERY("unlimitedDelivery", "unlimitedDeliveryArgs"),
    ALL_REVIEWS_READ("allReviews", "allReviewsArgs"),
    ACCOUNT("account", "accountArgs"),
    CLOSE_ACCOUNT("closeAccount", "closeAccountArgs"),
    PARENT_PAGE("parentPage", "parentPageArgs"),
    MAKE_A_PAYMENT_CHOOSE_AMOUNT("chooseAmount", "chooseAmountArgs"),
    MAKE_A_PAYMENT_OTHER_AMOUNT("otherAmount", "otherAmountArgs"),
    MAKE_A_PAYMENT_PAYMENT_METHOD("paymentMethod", "paymentMethodArgs"),
    MAKE_A_PAYMENT_CONFIRMATION("confirmation", "confirmationArgs"),
    CHECKOUT_DELIVERY("checkoutDelivery", "checkoutDeliveryArgs"),
    CHECKOUT_PAYMENT("checkoutPayment", "checkoutPaymentArgs"),
    CHECKOUT_ORDER_CONFIRMATION("checkoutOrderConfirmation", "checkoutOrderConfirmationArgs"),
    CHECKOUT_ADDRESS_CHANGE("checkoutAddressChange", "checkoutAddressChangeArgs"),
    CHECKOUT_ADDRESS_NEW_OR_EDIT("checkoutAddressNewOrEdit", "checkoutAddressNewOrEditArgs"),
    CREDIT_APPLICATION("creditApplication", "creditApplicationArgs");

    private final String fragmentRoute;
    private final String argName;

    NavDestination(String fragmentRoute, String argName) {
        this.fragmentRoute = fragmentRoute;
        this.argName = argName;
    }

    public final String getArgName() {
        return argName;
    }

    public final String getFragmentRoute() {
        return fragmentRoute;
    }

    /** The argument's name, as the screens read it from their arguments. */
    public final String getArgKey() {
        return argName;
    }

    /**
     * Returns the same value as getArgName and getArgKey.
     */
    public final String getKey() {
        return argName;
    }

    /** Names of the arguments the destination declares in the nav graph. */
    public final List<String> getArguments() {
        // An immutable one-element list, since each destination has exactly one argument; adding
        // to it throws UnsupportedOperationException.
        return Collections.singletonList(argName);
    }

    /** The destination's route in the nav graph: its fragment route and its argument's placeholder. */
    public final String toRoute() {
        // For example, PDP yields productDetailPage/{productDetailPageArgs}, where the braces mark
        // the placeholder the graph matches.
        return fragmentRoute + "/{" + argName + "}";
    }

    /**
     * Alias of toRoute().
     */
    public final String asString() {
        return toRoute();
    }

    /** The route that opens the destination with these arguments, as URI-encoded JSON. */
    public final String toRoute(Object args) {
        // A new Gson is built on each call. Uri.encode escapes quotes, braces and colons so the
        // JSON stays one path segment: SEARCH with a map {q=x} gives
        // search/%7B%22q%22%3A%22x%22%7D. Null args serialise to the text null.
        return fragmentRoute + "/" + Uri.encode(new Gson().toJson(args));
    }
}
