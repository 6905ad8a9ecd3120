/*
 * Builds parameter bundles from screens, promotions, delivery choices, sign-in results, account
 * details and bag items, and sends them to Firebase Analytics as events and user properties. Two
 * analytics handles are kept. analyticsInstance comes from Firebase.analytics when the tracker is
 * built and serves the events with fixed names. The nullable analytics field must be assigned by
 * the caller before setUserProperties, trackEvent, trackAnalyticsEvent and logCategoryEvent have
 * any effect. Screen views also read the current session from LoginHelperHolder to attach the
 * account reference. The companion holds a shared instance, created on the first getInstance call,
 * and a helper that turns bag objects into item bundles.
 */
package analytics

import android.annotation.SuppressLint
import android.os.Bundle
import app.content.model.BagObject
import app.brand.BrandHelper
import checkout.DeliveryMethod
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import app.config.AnalyticsEventData
import delivery.DeliveryType
import java.math.RoundingMode
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

class FirebaseTracker {

    /**
     * Left null until assigned from outside; every use goes through ?., so the methods that log
     * through this handle silently do nothing while it is null.
     */
    var analytics: FirebaseAnalytics? = null

    /**
     * Fetched once per tracker at construction and used by the fixed-name event methods, whether
     * or not analytics has been assigned.
     */
    private val analyticsInstance: FirebaseAnalytics = Firebase.analytics

    /**
     * Logs click_button with the given text as its only label parameter.
     */
    fun trackButtonClick(label: String){
        val builder = ParametersBuilder()
        builder.param("label", label)
        val params = builder.bundle
        analyticsInstance.logEvent("click_button", params)
    }

    fun trackScreenView(screenClass: String, screenName: String) {
        val bundleBuilder = ParametersBuilder()
        bundleBuilder.param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        bundleBuilder.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The account reference is attached only when a session value exists and its accountRef is
        // neither null nor empty; otherwise the screen view is sent without user_id.
        val dataLayer = LoginHelperHolder.getInstance().sessionState.value
        if (dataLayer != null) {
            val userId = dataLayer.accountRef
            if (userId != null && userId.isNotEmpty()) {
                bundleBuilder.param("user_id", userId)
            }
        }
        val params = bundleBuilder.bundle
        analyticsInstance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    fun trackPromotionSelect(
        promotionId: String,
        promotionName: String,
        creativeSlot: String,
        creativeName: String,
        index: Int,
        product: Product2?
    ) {
        // With a null product the id and name entries are stored as null and no price entry is
        // written.
        val itemParams = Bundle()
        itemParams.putString(FirebaseAnalytics.Param.ITEM_ID, product?.sku)
        itemParams.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.name)
        product?.let {
            itemParams.putFloat(FirebaseAnalytics.Param.PRICE, it.price)
        }

        val bundleBuilder = ParametersBuilder()
        bundleBuilder.param(FirebaseAnalytics.Param.PROMOTION_ID, promotionId)
        bundleBuilder.param(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName)
        bundleBuilder.param(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)

        val params = bundleBuilder.bundle
        // Position is one-based, so index 0 is sent as 1.0.
        params.putDouble("position", index.toDouble() + 1)

        bundleBuilder.param("creative_slot", creativeSlot)
        bundleBuilder.param("location_id", "Home Page")

        // The single product bundle is nested under the items key of the event parameters.
        params.putBundle(FirebaseAnalytics.Param.ITEMS, itemParams)
        analyticsInstance.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, params)
    }

    fun trackDeliveryAndPayment(deliveryType: DeliveryType?, expeditedDelivery: Boolean, paymentType: String){
        // Expedited delivery takes priority over deliveryType and is labelled as click and
        // collect; any other type, including null, leaves the text empty.
        var deliveryTypeText = ""
        if (expeditedDelivery) deliveryTypeText = DeliveryMethod.CLICK_AND_COLLECT.label
        else when (deliveryType) {
            DeliveryType.STANDARD -> deliveryTypeText = DeliveryMethod.STANDARD_DELIVERY.label
            DeliveryType.NEXT_DAY -> deliveryTypeText = DeliveryMethod.NEXT_DAY_DELIVERY.label
            else -> {}
        }
        // Delivery text and payment type are joined with a comma, so an unmatched type with
        // payment type card yields ", card".
        val labelText = deliveryTypeText + ", " + paymentType
        val builder = ParametersBuilder()
        builder.param("label", labelText)
        val params = builder.bundle
        analyticsInstance.logEvent("selected_delivery_and_payment_type", params)
    }

    fun trackSignInStatus(status: String, message: String?, code: Int?) {

        val params = ParametersBuilder()
        params.param("status", status)
        if (message != null) {
            params.param("label", message)
        }
        val paramBundle = params.bundle

        // The numeric code is stored as a double, so 401 becomes 401.0, and it is omitted when
        // null.
        if (code != null) {
            paramBundle.putDouble("code", code.toDouble())
        }
        analyticsInstance.logEvent("sign_in_status", paramBundle)
    }

    fun trackPaymentPageCta(label: String){
        val builder = ParametersBuilder()
        builder.param("label", label)
        val params = builder.bundle
        analyticsInstance.logEvent("payment_page_cta", params)
    }

    fun setUserProperties(userProperties: UserProperties?){
        // Each property takes the matching field as a string, or null when either the whole object
        // or that field is null.
        analytics?.setUserProperty("Account_Number", userProperties?.accountNumber)
        analytics?.setUserProperty("Account_Trading_Title", userProperties?.tradingTitle)
        // Credit amounts are rounded half up to two decimals, so 12.345 is sent as 12.35.
        analytics?.setUserProperty("Available_Credit", userProperties?.availableCredit?.setScale(2, RoundingMode.HALF_UP)?.toString())
        analytics?.setUserProperty("Cash_Only_Account", userProperties?.isCashOnly?.toString())
        analytics?.setUserProperty("Credit_Account", userProperties?.creditAccount?.toString())
        analytics?.setUserProperty("Credit_Limit", userProperties?.creditLimit?.setScale(2, RoundingMode.HALF_UP)?.toString())
        analytics?.setUserProperty("New_Account", userProperties?.newAccount?.toString())
        // days left until the P&P expiry date; "0" when missing, already past or unparsable
        var days = "0"
        userProperties?.pandpExpiryDate?.let {
            try {
                // Counts whole days from today's local date to the parsed expiry: an expiry ten
                // days ahead gives "10", while yesterday gives -1 and leaves "0".
                val diff = Days.daysBetween(LocalDate.now(), LocalDate.parse(userProperties.pandpExpiryDate, DateTimeFormat.forPattern("yyy-MM-dd"))).days
                if (diff >= 0) days = diff.toString()
            } catch (ex: Exception){}
        }
        analytics?.setUserProperty("PandP_Length_in_Days", days)
        analytics?.setUserProperty("Previous_Order_Placed", userProperties?.previousOrderPlaced?.toString())
        analytics?.setUserProperty("Previous_WebOrderPlaced", userProperties?.previousWebOrderPlaced?.toString())
    }

    fun trackEvent(eventData: AnalyticsEventData){
        // Nothing is logged when eventName is null or empty.
        val eventName = eventData.eventName ?: return
        if (eventName.isEmpty()) return
        val bundle = Bundle()
        // page is written unconditionally, while each field below is added only when it is
        // non-null.
        bundle.putString("page", eventData.page)
        if(eventData.itemCode != null)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventData.itemCode)
        if(eventData.itemName != null)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventData.itemName)
        if(eventData.price != null)
            bundle.putFloat(FirebaseAnalytics.Param.PRICE, eventData.price)
        if(eventData.colour != null)
            bundle.putString("colour", eventData.colour)
        if(eventData.size != null)
            bundle.putString("size", eventData.size)
        if(eventData.quantity != null)
            bundle.putInt("quantity", eventData.quantity)
        if(eventData.positionInCarousel != null)
            bundle.putInt("position_in_carousel", eventData.positionInCarousel!!)
        if(eventData.campaignTitle != null)
            bundle.putString("campaign_title", eventData.campaignTitle)
        // totalPrice uses the same price key as price and is written later, so when both are set
        // the total is what gets sent.
        if(eventData.totalPrice != null)
            bundle.putFloat(FirebaseAnalytics.Param.PRICE, eventData.totalPrice)
        if(eventData.positionInList != null)
            bundle.putInt("position_in_list", eventData.positionInList)
        if(eventData.pageTitle != null)
            bundle.putString("page_title", eventData.pageTitle)
        if(eventData.interaction != null)
            bundle.putString("interaction", eventData.interaction)
        if(eventData.searchTerm != null)
            bundle.putString("search_term", eventData.searchTerm)
        if(eventData.refineCategory != null)
            bundle.putString("refine_category", eventData.refineCategory)
        if(eventData.refineValue != null)
            bundle.putString("refine_value", eventData.refineValue)
        if(eventData.startDate != null)
            bundle.putString("start_date", eventData.startDate)
        if(eventData.endDate != null)
            bundle.putString("end_date", eventData.endDate)
        if(eventData.bannerType != null)
            bundle.putString("banner_type", eventData.bannerType)
        if(eventData.carouselType != null)
            bundle.putString("carousel_type", eventData.carouselType)
        if(eventData.type != null)
            bundle.putString("type", eventData.type)
        if(eventData.categoryName != null)
            bundle.putString("category_name", eventData.categoryName)
        if(eventData.subCategoryName != null)
            bundle.putString("sub_category_name", eventData.subCategoryName)
        if(eventData.sizeGuideTitle != null)
            bundle.putString("size_guide_title", eventData.sizeGuideTitle)
        if(eventData.brand != null)
            bundle.putString("brand", eventData.brand)
        if(eventData.influencerName != null)
            bundle.putString("influencer_name", eventData.influencerName)
        if(eventData.influencerSubtitle != null)
            bundle.putString("influencer_subtitle", eventData.influencerSubtitle)
        analytics?.logEvent(eventName, bundle)
    }

    /**
     * Passes the event's own name and params through unchanged, via the nullable handle.
     */
    fun trackAnalyticsEvent(event: AnalyticsEvent){
        analytics?.logEvent(event.name, event.params)
    }

    fun logCategoryEvent(event: String, category: String, label: String? = null) {
        // Returns without logging when either event or category is empty; label is added only when
        // given.
        if(event.isEmpty() || category.isEmpty()) return
        val params = Bundle()
        params.putString("category", category)
        if(label != null) {
            params.putString("label", label)
        }
        analytics?.logEvent(event, params)
    }

    // The same handles and calls under the names the screens use.
    val firebaseAnalytics: FirebaseAnalytics?
        get() = analytics

    val tracker: FirebaseTracker
        get() = this

    /**
     * Takes the bundle first and the name second, the reverse of FirebaseAnalytics.logEvent, and
     * logs through analyticsInstance.
     */
    fun logEvent(params: Bundle, eventName: String) {
        analyticsInstance.logEvent(eventName, params)
    }

    fun trackScreen(screenClass: String, screenName: String) = trackScreenView(screenClass, screenName)

    fun logScreenView(screenClass: String, screenName: String) = trackScreenView(screenClass, screenName)

    fun trackLoginResult(status: String, message: String?, code: Int?) = trackSignInStatus(status, message, code)

    companion object {
        // Produces exactly one bundle per bag object, in order. An entry lacking bagPageObj or
        // productDetailsObject still adds an empty bundle, so positions line up with the input
        // list.
        fun toItemBundles(bagObjects: List<BagObject>): ArrayList<Bundle> {
            val items = ArrayList<Bundle>()
            for (item in bagObjects) {
                val itemBundle = Bundle()
                if (item.bagPageObj != null && item.productDetailsObject != null) {
                    itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, item.productDetailsObject.productNumber)
                    itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.bagPageObj.productName)
                    var variant = item.bagPageObj.size
                    // A missing size is reported as onesize.
                    if (variant == null) variant = "onesize"
                    itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant)
                    val brands = item.bagPageObj.brands
                    // Brand is the first listed brand, falling back to an empty string when the
                    // list is null or empty.
                    var brand = if (brands == null) null else brands.firstOrNull()
                    if (brand == null) brand = ""
                    itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
                    itemBundle.putFloat(FirebaseAnalytics.Param.PRICE, item.bagPageObj.priceFloat)
                    // Quantity is widened to Long for the quantity parameter.
                    itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, item.bagPageObj.quantity.toLong())
                }
                items.add(itemBundle)
            }
            return items
        }

        // Read once when the companion object is initialised, so later changes to the currency
        // code are not reflected here.
        val sourceName: String = BrandHelper.getCurrencyCode()

        var trackingEnabled: Boolean? = null

        // Exposed as a plain static field, so Java callers can read or replace the shared tracker
        // directly.
        @JvmField
        @SuppressLint("StaticFieldLeak")
        var instance: FirebaseTracker? = null

        // Returns the stored tracker, creating and storing a new one on the first call while
        // instance is still null.
        @JvmStatic
        fun getInstance(): FirebaseTracker = instance ?: FirebaseTracker().also { instance = it }
    }
}
