/*
 * Holds the test tools screen's settings as static fields: a set of enum choices and one on/off
 * flag per back-end call or SDK step. The static block fills in the defaults once, when the class
 * first loads, choosing test or live values from a single read of DevFlags.isDebugBuild and
 * setting every service flag to true. After that the fields are plain statics that any caller may
 * reassign with no locking. saveTestToolsPreferences copies the service flags into the debug_prefs
 * SharedPreferences file; the enum choices and reviewPromptDisabled are kept in memory only.
 */
package uk.co.ralvavio.nbrownapp.dev;

import android.content.Context;

import com.zaldenex.sdk.android.models.connection.TFAPI;

public final class TestToolsSettings {
    /**
     * The only instance, because the constructor is private; every field is static, so the
     * instance holds no state of its own.
     */
    public static final TestToolsSettings INSTANCE = new TestToolsSettings();
    /**
     * Test in debug builds and Live otherwise, until a caller reassigns it.
     */
    public static Environment environment;
    public static ShellMode shellMode;
    public static ContentSource contentSource;
    public static StockStatus stockStatus;
    /**
     * Debug builds start on T9_BFFQA and others on PROD_BFFPROD; BackendTargetSwitchMap gives them
     * case numbers 1 and 4.
     */
    public static BackendTarget backendTarget;
    /**
     * YES in debug builds and NO otherwise.
     */
    public static UpperYesNo upperYesNo;
    public static DataSourceMode dataSourceMode;
    public static YesNoChoice yesNoChoice;
    public static CreditCustomerType creditCustomerType;
    public static ErrorType errorType;
    public static NoYesChoice noYesChoice;
    public static SyncOutcome syncOutcome;
    /**
     * Per-call flags, each set to true by the static block until changed; saveTestToolsPreferences
     * writes them out under TEST_UTILS_ keys.
     */
    public static boolean addressManagementGetAddressEnabled;
    public static boolean addressManagementPostCustomerAddressEnabled;
    public static boolean addressManagementPostLookupAdditionalAddressDataEnabled;
    public static boolean addressManagementPutUpdateAddressEnabled;
    /**
     * Declared final, so it can only be assigned once, in the static block, where it is set to
     * true; it is still written out on save.
     */
    public static final boolean addressManagementServiceEnabled;
    public static boolean cardinalSdkInitEnabled;
    public static boolean cardinalSdkInitSecondaryEnabled;
    public static boolean cartGetEnabled;
    public static boolean cartPostEnabled;
    public static boolean cartPutClickAndCollectEnabled;
    public static boolean cartPutCartIdEnabled;
    public static boolean cartPutDeliverySpeedEnabled;
    public static boolean cartPutMergeEnabled;
    public static boolean cartPutPromoCodeEnabled;
    public static boolean cartPutSessionDetailsEnabled;
    public static boolean cartPutShippingAddressEnabled;
    public static boolean collectionPointGetParcelshopsLatLngEnabled;
    public static boolean collectionPointGetParcelshopsPostcodeEnabled;
    public static boolean creditWrapperGetCreditDetailsEnabled;
    public static boolean creditWrapperPostPayViaCreditEnabled;
    public static boolean customerDetailsGetDetailsEnabled;
    public static boolean cyberSourceSdkTokenizeCardEnabled;
    public static boolean gPayDigitalAuthEnabled;
    public static boolean gPayMidDetailsEnabled;
    public static boolean drabevioGetFindAddressEnabled;
    public static boolean drabevioGetRetrieveSuggestionsEnabled;
    public static boolean paymentCardGetBinEnabled;
    public static boolean paymentCardGetCardEnabled;
    public static boolean paymentTransactionPostCardAuthenticationEnabled;
    public static boolean paymentTransactionPostCardAuthorizationEnabled;
    public static boolean paymentTransactionPostFlexkeyEnabled;
    public static boolean paymentTransactionPostJwtEnabled;
    public static boolean productDetailsGetMultiProductsEnabled;
    public static boolean productDetailsGetProductEnabled;
    public static boolean promoGetPromoDescEnabled;
    public static boolean promoPostPromoEnabled;
    public static boolean threatMetrixSdkProfileEnabled;
    /** Set from the test tools screen: keeps the home screen's review prompt hidden. */
    public static boolean reviewPromptDisabled;

    /**
     * Reads the static field directly; it stays false until something sets it, because the static
     * block never assigns it.
     */
    public static boolean isReviewPromptDisabled() {
        return reviewPromptDisabled;
    }

    static {
        DevFlags.INSTANCE.getClass();
        // Every debug or release default below comes from this one read, so changing the flag
        // later does not change these starting values.
        boolean isDebugBuild = DevFlags.isDebugBuild;
        // Debug builds default to the test back ends, release builds to live.
        environment = isDebugBuild ? Environment.Test : Environment.Live;
        RunMode runMode = RunMode.Test;
        TFAPI.TFAPIEnvironment tfApiEnvironment = TFAPI.TFAPIEnvironment.Development;
        // A debug build therefore starts as Native shell, Native content, the T9_BFFQA target and
        // YES, while a release build starts as Web, FirebaseCms, PROD_BFFPROD and NO.
        shellMode = isDebugBuild ? ShellMode.Native : ShellMode.Web;
        contentSource = isDebugBuild ? ContentSource.Native : ContentSource.FirebaseCms;
        // These choices get the same default in every build type.
        stockStatus = StockStatus.IN_STOCK;
        backendTarget = isDebugBuild ? BackendTarget.T9_BFFQA : BackendTarget.PROD_BFFPROD;
        upperYesNo = isDebugBuild ? UpperYesNo.YES : UpperYesNo.NO;
        dataSourceMode = DataSourceMode.API;
        yesNoChoice = YesNoChoice.Yes;
        creditCustomerType = CreditCustomerType.New;
        errorType = ErrorType.No;
        noYesChoice = NoYesChoice.No;
        syncOutcome = SyncOutcome.Yes;
        // Every per-call flag starts on; none of these assignments reads another, so their order
        // does not matter.
        customerDetailsGetDetailsEnabled = true;
        cartGetEnabled = true;
        cartPostEnabled = true;
        cartPutCartIdEnabled = true;
        cartPutShippingAddressEnabled = true;
        cartPutDeliverySpeedEnabled = true;
        cartPutClickAndCollectEnabled = true;
        cartPutPromoCodeEnabled = true;
        cartPutMergeEnabled = true;
        cartPutSessionDetailsEnabled = true;
        promoPostPromoEnabled = true;
        promoGetPromoDescEnabled = true;
        // This is the only place the final field can be set; Java rejects any second assignment.
        addressManagementServiceEnabled = true;
        creditWrapperGetCreditDetailsEnabled = true;
        creditWrapperPostPayViaCreditEnabled = true;
        addressManagementGetAddressEnabled = true;
        addressManagementPostCustomerAddressEnabled = true;
        addressManagementPutUpdateAddressEnabled = true;
        addressManagementPostLookupAdditionalAddressDataEnabled = true;
        paymentCardGetCardEnabled = true;
        paymentCardGetBinEnabled = true;
        paymentTransactionPostFlexkeyEnabled = true;
        paymentTransactionPostJwtEnabled = true;
        paymentTransactionPostCardAuthenticationEnabled = true;
        paymentTransactionPostCardAuthorizationEnabled = true;
        productDetailsGetProductEnabled = true;
        productDetailsGetMultiProductsEnabled = true;
        drabevioGetFindAddressEnabled = true;
        drabevioGetRetrieveSuggestionsEnabled = true;
        collectionPointGetParcelshopsLatLngEnabled = true;
        collectionPointGetParcelshopsPostcodeEnabled = true;
        cyberSourceSdkTokenizeCardEnabled = true;
        // Both of these flags start on, like the rest.
        cardinalSdkInitEnabled = true;
        cardinalSdkInitSecondaryEnabled = true;
        threatMetrixSdkProfileEnabled = true;
        gPayMidDetailsEnabled = true;
        gPayDigitalAuthEnabled = true;
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private TestToolsSettings() {}

    /**
     * Opens the private (mode 0) debug_prefs file and chains 37 putBoolean calls into one editor,
     * then calls apply(), which updates the in-memory preferences at once and writes to disk in
     * the background without reporting failure. Calling it again just overwrites the same keys
     * with the current values. The context must be non-null because getSharedPreferences is called
     * on it directly.
     */
    public static void saveTestToolsPreferences(Context context) {
        context.getSharedPreferences("debug_prefs", 0).edit().putBoolean("TEST_UTILS_CustomerDetailsServiceGETDetails_KEY", customerDetailsGetDetailsEnabled).putBoolean("TEST_UTILS_CartServiceGETCart_KEY", cartGetEnabled).putBoolean("TEST_UTILS_CartServicePOSTCart_KEY", cartPostEnabled).putBoolean("TEST_UTILS_CartServicePUTCartId_KEY", cartPutCartIdEnabled).putBoolean("TEST_UTILS_CartServicePUTShippingAddress_KEY", cartPutShippingAddressEnabled).putBoolean("TEST_UTILS_CartServicePUTDeliverySpeed_KEY", cartPutDeliverySpeedEnabled).putBoolean("TEST_UTILS_CartServicePUTClickAndCollect_KEY", cartPutClickAndCollectEnabled).putBoolean("TEST_UTILS_CartServicePUTPromoCode_KEY", cartPutPromoCodeEnabled).putBoolean("TEST_UTILS_CartServicePUTMerge_KEY", cartPutMergeEnabled).putBoolean("TEST_UTILS_CartServicePUTSessionDetails_KEY", cartPutSessionDetailsEnabled).putBoolean("TEST_UTILS_PromoDetailsServicePOSTPromo_KEY", promoPostPromoEnabled).putBoolean("TEST_UTILS_PromoDetailsServiceGETPromoDesc_KEY", promoGetPromoDescEnabled).putBoolean("TEST_UTILS_AddressManagementService_KEY", addressManagementServiceEnabled).putBoolean("TEST_UTILS_AddressManagementGETaddress_KEY", addressManagementGetAddressEnabled).putBoolean("TEST_UTILS_AddressManagementPOSTCustomerAddress_KEY", addressManagementPostCustomerAddressEnabled).putBoolean("TEST_UTILS_AddressManagementPUTUpdateAddress_KEY", addressManagementPutUpdateAddressEnabled).putBoolean("TEST_UTILS_AddressManagementPOSTLookupAddtionalAddressData_KEY", addressManagementPostLookupAdditionalAddressDataEnabled).putBoolean("TEST_UTILS_CreditWrapperServiceGETCreditDetails_KEY", creditWrapperGetCreditDetailsEnabled).putBoolean("TEST_UTILS_CreditWrapperServicePOSTPayViaCredit_KEY", creditWrapperPostPayViaCreditEnabled).putBoolean("TEST_UTILS_PaymentCardServiceGETCard_KEY", paymentCardGetCardEnabled).putBoolean("TEST_UTILS_PaymentCardServiceGETBin_KEY", paymentCardGetBinEnabled).putBoolean("TEST_UTILS_PaymentTransactionServicePOSTFlexkey_KEY", paymentTransactionPostFlexkeyEnabled).putBoolean("TEST_UTILS_PaymentTransactionServicePOSTJwt_KEY", paymentTransactionPostJwtEnabled).putBoolean("TEST_UTILS_PaymentTransactionServicePOSTCardAuthentication_KEY", paymentTransactionPostCardAuthenticationEnabled).putBoolean("TEST_UTILS_PaymentTransactionServicePOSTCardAuthorization_KEY", paymentTransactionPostCardAuthorizationEnabled).putBoolean("TEST_UTILS_ProductDetailsServiceGETProduct_KEY", productDetailsGetProductEnabled).putBoolean("TEST_UTILS_ProductDetailsServiceGETMultiProducts_KEY", productDetailsGetMultiProductsEnabled).putBoolean("TEST_UTILS_DrabevioServiceGETFindAddress_KEY", drabevioGetFindAddressEnabled).putBoolean("TEST_UTILS_DrabevioServiceGETRetrieveSuggestions_KEY", drabevioGetRetrieveSuggestionsEnabled).putBoolean("TEST_UTILS_CollectionPointServiceGETParcelshopsLatLng_KEY", collectionPointGetParcelshopsLatLngEnabled).putBoolean("TEST_UTILS_CollectionPointServiceGETParcelshopsPostcode_KEY", collectionPointGetParcelshopsPostcodeEnabled).putBoolean("TEST_UTILS_CyberSourceSDKTokenizeCard_KEY", cyberSourceSdkTokenizeCardEnabled).putBoolean("TEST_UTILS_CardinalSDKInit_KEY", cardinalSdkInitEnabled).putBoolean("TEST_UTILS_CardinalSDKInit_KEY", cardinalSdkInitSecondaryEnabled).putBoolean("TEST_UTILS_ThreatMetrixSDKProfile_KEY", threatMetrixSdkProfileEnabled).putBoolean("TEST_UTILS_GPayMidDetails_KEY", gPayMidDetailsEnabled).putBoolean("TEST_UTILS_GPayDigitalAuth_KEY", gPayDigitalAuthEnabled).apply();
    }
}
