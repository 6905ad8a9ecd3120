/*
 * Case-insensitive regular expressions grouped by link target. Every pattern is anchored at the
 * start and, except for the two sku patterns, at the end. Optional parts such as a leading
 * shop/page/ or a trailing /digits widen a group. In the product patterns the code is always group
 * 1.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class DeepLinkPatterns {
    /**
     * Only these exact words match, in any case: "BAG" and "Shop/ViewBag" do, "bags" does not.
     */
    public static final List<Regex> bagPatterns = CollectionsKt.listOf(new Regex("^bag$", RegexOption.IGNORE_CASE), new Regex("^shop/viewBag$", RegexOption.IGNORE_CASE));
    /**
     * Matches "zenriMex" and "zenriMex/42". The numeric id is optional and sits in no capture
     * group.
     */
    public static final List<Regex> zenriMexPatterns = CollectionsKt.listOf(new Regex("^beInspired(/[0-9]+)?$", RegexOption.IGNORE_CASE));
    public static final List<Regex> closeAccountPatterns = CollectionsKt.listOf(new Regex("^closeAccount$", RegexOption.IGNORE_CASE));
    /**
     * For "freeFormatPage/12" group 1 is "/12", slash included; for a bare "freeFormatPage" it is
     * absent.
     */
    public static final List<Regex> freeFormatPagePatterns = CollectionsKt.listOf(new Regex("^freeFormatPage(/[0-9]+)?$", RegexOption.IGNORE_CASE));
    /**
     * The dot is escaped, so "home.action" matches but "homeXaction" does not.
     */
    public static final List<Regex> homePatterns = CollectionsKt.listOf(new Regex("^home(\\.action)?$", RegexOption.IGNORE_CASE), new Regex("^shop/home(\\.action)?$", RegexOption.IGNORE_CASE));
    /**
     * Both parts are optional, so "influencer" alone matches; in "shop/page/influencer/7" the
     * prefix is group 1 and "/7" is group 2.
     */
    public static final List<Regex> influencerPatterns = CollectionsKt.listOf(new Regex("^(shop/page/)?influencer(/[0-9]+)?$", RegexOption.IGNORE_CASE));
    public static final List<Regex> loyaltyPatterns = CollectionsKt.listOf(new Regex("^(shop/page/)?loyalty$", RegexOption.IGNORE_CASE), new Regex("^(shop/page/)?aboutRewards$", RegexOption.IGNORE_CASE));
    public static final List<Regex> makeAPaymentPatterns = CollectionsKt.listOf(new Regex("^(shop/page/)?makeAPayment$", RegexOption.IGNORE_CASE));
    public static final List<Regex> pagePatterns = CollectionsKt.listOf(new Regex("^page(/[0-9]+)?$", RegexOption.IGNORE_CASE));
    /**
     * A code is two letters followed by three to five digits: "products/code/ab12345" gives
     * "ab12345", while "AB12" is too short. The sku patterns stop at the code, so text after it
     * need not match.
     */
    public static final List<Regex> productPatterns = CollectionsKt.listOf(new Regex("^products/code/([A-Z]{2}[0-9]{3}[0-9]{0,2})$", RegexOption.IGNORE_CASE), new Regex("^shop/.*/([A-Z]{2}[0-9]{3}[0-9]{0,2})/product/details$", RegexOption.IGNORE_CASE), new Regex("^shop/p/([A-Z]{2}[0-9]{3}[0-9]{0,2})$", RegexOption.IGNORE_CASE), new Regex("^productDetailPage/.*\"sku\":\"([A-Z]{2}[0-9]{3}[0-9]{0,2})", RegexOption.IGNORE_CASE), new Regex("^unlimitedDelivery/.*\"sku\":\"([A-Z]{2}[0-9]{3}[0-9]{0,2})", RegexOption.IGNORE_CASE));
    /**
     * .+ needs at least one character and may span slashes: "shop/c/" fails, "shop/c/women/tops"
     * matches.
     */
    public static final List<Regex> shopCategoryPatterns = CollectionsKt.listOf(new Regex("^shop/c/.+$", RegexOption.IGNORE_CASE), new Regex("^shop/s/.+$", RegexOption.IGNORE_CASE));
    public static final List<Regex> wishlistPatterns = CollectionsKt.listOf(new Regex("^(shop/page/)?wishlist$", RegexOption.IGNORE_CASE));

    // The groups under the names the link handler reads them by; the ones no group above covers
    // follow the same form.
    public static final List<Regex> product = productPatterns;
    /**
     * These aliases point at the same list objects, not copies, and must stay below their sources
     * in this file.
     */
    public static final List<Regex> closeAccount = closeAccountPatterns;
    public static final List<Regex> freeFormat = freeFormatPagePatterns;
    public static final List<Regex> influencer = influencerPatterns;
    public static final List<Regex> loyaltyHome = loyaltyPatterns;
    /**
     * category reads the page patterns, and productList reads the shop/c and shop/s ones.
     */
    public static final List<Regex> category = pagePatterns;
    public static final List<Regex> productList = shopCategoryPatterns;
    public static final List<Regex> signIn = CollectionsKt.listOf(new Regex("^(shop/page/)?signIn$", RegexOption.IGNORE_CASE));
    /**
     * Accepts an optional numeric id, as in "shop/page/orders/5"; the other groups added here take
     * no id.
     */
    public static final List<Regex> orders = CollectionsKt.listOf(new Regex("^(shop/page/)?orders(/[0-9]+)?$", RegexOption.IGNORE_CASE));
    public static final List<Regex> offers = CollectionsKt.listOf(new Regex("^(shop/page/)?offers$", RegexOption.IGNORE_CASE));
    public static final List<Regex> preferences = CollectionsKt.listOf(new Regex("^(shop/page/)?preferences$", RegexOption.IGNORE_CASE));
    public static final List<Regex> contactUs = CollectionsKt.listOf(new Regex("^(shop/page/)?contactUs$", RegexOption.IGNORE_CASE));
}
