/*
 * One Robolectric test walks four groups and gathers every failure before asserting, so a single
 * run names all broken layouts. View bindings in the first list are built through their static
 * inflate. Bind-only bindings go through bind on their inflated layout. Data bindings go through
 * their public (DataBindingComponent, View) constructor, followed by one pass of their
 * expressions. A few custom views are built by calling their constructors. Every group uses one
 * inflater on a themed application context, and an exception thrown inside the code under test
 * becomes one line in the failure list.
 */
package app.databinding

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView
import uk.co.ralvavio.nbrownapp.ui.LoadingView
import uk.co.ralvavio.nbrownapp.ui.OpaqueLoadingView
import uk.co.ralvavio.nbrownapp.ui.PDPSelectorButton
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Inflates every view binding through its own static inflate(): a layout that lacks a view the
 * binding looks up, or holds it under another type, fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    /**
     * Each class here needs a public static inflate; one without it makes the lookup below throw
     * outside the try, ending the test at once rather than adding a line. Classes from another
     * package, such as databinding.LoyaltyFeedbackBinding, are named with their package.
     */
    private val bindings: List<Class<out ViewBinding>> = listOf(
            ActivityLoginKeycloakBinding::class.java,
            ApiStatusItemBinding::class.java,
            AppUpgradeBinding::class.java,
            BagItemBinding::class.java,
            BagOrderSummaryBinding::class.java,
            BagQuantityOptionBinding::class.java,
            BagSizeOptionBinding::class.java,
            BagWishlistDummyItemBinding::class.java,
            BagWishlistItemBinding::class.java,
            BannerBinding::class.java,
            BottomSheetTabbedViewPagerBinding::class.java,
            BottomSheetTextBinding::class.java,
            BottomSheetTitleBinding::class.java,
            BottomsheetOtherAmountConfirmationBinding::class.java,
            CancelJourneyBinding::class.java,
            CarouselImageItemBinding::class.java,
            CloseAccountUrlLinkBinding::class.java,
            CollectionPointListItemBinding::class.java,
            ContinueShoppingBinding::class.java,
            CreditFeatureBinding::class.java,
            CreditHiwFooterBinding::class.java,
            CreditHiwHeaderBinding::class.java,
            CreditHiwItemBinding::class.java,
            DeliveryDetailsItemBinding::class.java,
            DeliveryDetailsLinkBinding::class.java,
            DeliveryDetailsParagraphBinding::class.java,
            DeliveryInfoItemBinding::class.java,
            DeliveryInfoPromoBinding::class.java,
            DeliveryInfoUnlimitedActiveBinding::class.java,
            DeliveryInfoUnlimitedNewStateBinding::class.java,
            DeliveryInstructionsBinding::class.java,
            DeliveryNominatedDayBottomSheetBinding::class.java,
            DeliveryStatusBinding::class.java,
            DevScreenToolsBinding::class.java,
            DropDownParentBinding::class.java,
            DummyProductTileCarouselBinding::class.java,
            EditBagDrawerBottomSheetBinding::class.java,
            EditBagOptionBinding::class.java,
            EmailAddressItemBinding::class.java,
            EmailMissingBottomSheetBinding::class.java,
            ErrorBoxContentBinding::class.java,
            FreeBagProductBinding::class.java,
            FreeFormatDescriptionBinding::class.java,
            FreeFormatHeaderImageBinding::class.java,
            FreeFormatImageBinding::class.java,
            HelpfulCriticalTitleBinding::class.java,
            HotspotBubbleBinding::class.java,
            InfluencerAssetBinding::class.java,
            InfluencerAssetTitleBinding::class.java,
            InfluencerCarouselImageBinding::class.java,
            InfluencerParagraphItemBinding::class.java,
            InfluencerSingleImageBinding::class.java,
            InnerLevelCategoryBinding::class.java,
            ItemAddressChangeBinding::class.java,
            ItemCheckoutPaymentDetailsBinding::class.java,
            ItemDummyHomePageBinding::class.java,
            ItemFreeFormatTitleBinding::class.java,
            ItemInfluencerQuoteBinding::class.java,
            ItemOrderSummaryEditBagBinding::class.java,
            ItemPaymentCardSavedBinding::class.java,
            ItemProductDetailsHeaderBinding::class.java,
            ItemWriteReviewAddPhotoBinding::class.java,
            ItemZenriMexTitleBinding::class.java,
            LayoutPaymentCardBinding::class.java,
            LeaveFeedbackTextBinding::class.java,
            LoyaltyCompetitionsBinding::class.java,
            LoyaltyDetailBinding::class.java,
            LoyaltyFaqBinding::class.java,
            LoyaltyFeedItemBinding::class.java,
            LoyaltyImageViewBinding::class.java,
            LoyaltyLogoBinding::class.java,
            LoyaltyMessageBinding::class.java,
            LoyaltyNeedAHandCarouselItemBinding::class.java,
            LoyaltyOptOutBinding::class.java,
            LoyaltyRewardsBottomSheetBinding::class.java,
            LoyaltySubtitleBinding::class.java,
            LoyaltyTitleBinding::class.java,
            NeedTipsBinding::class.java,
            ItemOrderConfirmationBinding::class.java,
            OrderDateDetailsBinding::class.java,
            OrderDetailsBinding::class.java,
            OrderItemBinding::class.java,
            OrderSummaryItemChangedBinding::class.java,
            OrderSummaryPricesBinding::class.java,
            OrderSummaryTotalBinding::class.java,
            OutOfStockSheetBinding::class.java,
            PageCellWithImageBinding::class.java,
            ParentPageBinding::class.java,
            ParentPageCellBinding::class.java,
            ItemCheckoutOrderPaymentGooglePayBinding::class.java,
            PaymentBsContentBinding::class.java,
            PaymentBsServicesFailButtonsBinding::class.java,
            PaymentReviewBottomSheetBinding::class.java,
            PdpImageCarouselBinding::class.java,
            PdpReviewImageItemBinding::class.java,
            PdpSelectorBinding::class.java,
            PredictiveRecentSearchItemBinding::class.java,
            ProductCarouselBinding::class.java,
            ProductDetailsParagraphBinding::class.java,
            ProductDetailsRowBinding::class.java,
            ProductFooterBinding::class.java,
            ProductReviewHeaderBinding::class.java,
            ProductReviewItemBinding::class.java,
            ProductSelectorOptionBinding::class.java,
            ProductSummaryItemBinding::class.java,
            ProductTileBinding::class.java,
            PromoCodeBinding::class.java,
            ReadAllReviewsBinding::class.java,
            RecyclerBottomSheetBinding::class.java,
            RefineDrawerBottomSheetBinding::class.java,
            ReleaseBottomSheetBinding::class.java,
            ReturnMessageBinding::class.java,
            ReviewAddNewCardBinding::class.java,
            ReviewBiggerImageBinding::class.java,
            ReviewFilterChipBinding::class.java,
            ReviewItemBinding::class.java,
            ReviewPromptBinding::class.java,
            ReviewSortItemBinding::class.java,
            ServiceTitleItemBinding::class.java,
            ShopCategoryBinding::class.java,
            ShowMoreBinding::class.java,
            SuggestedUpdateBinding::class.java,
            TestUtilitiesBinding::class.java,
            TextOnlyBottomSheetBinding::class.java,
            ViewRecentSearchesHeaderBinding::class.java,
            WebviewActivityBinding::class.java,
            WriteReviewPhotoBinding::class.java,
            WriteReviewSeekbarBinding::class.java,
            WriteReviewStarRatingBinding::class.java,
            ZaldeNexActivityBinding::class.java,
            ZaldenexHeaderBinding::class.java,
            ZenriMexLookBinding::class.java,
            ZenriMexLookItemBinding::class.java,
            databinding.LoyaltyFeedbackBinding::class.java
    )

    /** View bindings that only bind an inflated layout, with that layout. */
    private val boundBindings: List<Pair<Class<out ViewBinding>, Int>> = listOf(
            IncludeStarRatingBinding::class.java to R.layout.item_star_rating_selected_rounded_box
    )

    /** Data bindings with the processed layout each is built on (root tag layout/<name>_0). */
    private val dataBindings: List<Pair<Class<out ViewDataBinding>, Int>> = listOf(
            BagBinding::class.java to R.layout.empty_bag,
            BottomSheetBinding::class.java to R.layout.bottomsheet_containter,
            BottomSheetReviewsBinding::class.java to R.layout.bottomsheet_full_single_review,
            CardCvvBinding::class.java to R.layout.include_checkout_input_box_cvv,
            CcMapBinding::class.java to R.layout.include_delivery_cc_map_details,
            CheckoutCardBinding::class.java to R.layout.include_delivery_cc_top,
            CheckoutDeliveryBinding::class.java to R.layout.include_delivery_click_and_collect,
            ClickableBinding::class.java to R.layout.pay_with_google_pay_plain_button,
            CloseAccountBinding::class.java to R.layout.item_close_account_guidance,
            CreditAccountBinding::class.java to R.layout.include_payment_credit_new,
            CreditAmountBinding::class.java to R.layout.include_make_a_payment_balance,
            CreditPartBinding::class.java to R.layout.include_payment_credit_exist_part,
            CustomerImagesBinding::class.java to R.layout.include_review_image_recycler,
            BottomSheetDeliveryInfoBindingImpl::class.java to R.layout.bottom_sheet_delivery_info,
            DeliveryOptionsBinding::class.java to R.layout.include_delivery_options,
            DeliveryPromotionSlotBinding::class.java to R.layout.item_delivery_promotion_slot,
            ErrorViewBinding::class.java to R.layout.include_error_box,
            FloatingAddressBinding::class.java to R.layout.item_floating_address_bar,
            FreeFormatListBinding::class.java to R.layout.fragment_free_format_page,
            GuidelineLayoutBinding::class.java to R.layout.activity_splash,
            ItemRecyclerBinding::class.java to R.layout.fragment_be_inspired,
            ItemsNotEligibleBinding::class.java to R.layout.include_minimum_payment_info,
            PayWithGooglepayButtonBindingImpl::class.java to R.layout.pay_with_googlepay_button,
            LoadingViewBinding::class.java to R.layout.view_loading,
            LoginFragmentBinding::class.java to R.layout.fragment_account,
            FragmentLoyaltyFaqBindingImpl::class.java to R.layout.fragment_loyalty_faq,
            MakePaymentBinding::class.java to R.layout.item_close_account_outstanding_credit,
            NewCardBinding::class.java to R.layout.include_payment_new_card,
            OrderConfirmationBinding::class.java to R.layout.fragment_checkout_order_confirmation,
            PayByCardBinding::class.java to R.layout.include_layout_pay_by_card_checkbox,
            PaymentButtonBindingImpl::class.java to R.layout.include_layout_gpay_checkbox,
            PaymentDetailsBinding::class.java to R.layout.include_payment_credit_exist_full,
            PaymentMethodBindingImpl::class.java to R.layout.include_checkout_payment_method,
            PaymentOptionsBinding::class.java to R.layout.include_make_a_payment_amount,
            IncludePhoneCallBindingImpl::class.java to R.layout.include_phone_call,
            PromoBinding::class.java to R.layout.include_promo_applied,
            databinding.ReadReviewsBinding::class.java to R.layout.item_read_reviews,
            ReferenceTextBinding::class.java to R.layout.include_current_balance_info,
            RefineDrawerBinding::class.java to R.layout.include_filter_options_view,
            RefinementDrawerSeeAllBinding::class.java to R.layout.include_see_all_filter,
            ItemReviewsStarsPercentageChildBindingImpl::class.java to R.layout.item_reviews_stars_percentage_child,
            FragmentInfluencerBindingImpl::class.java to R.layout.fragment_influencer,
            ReviewsStarsPercentageBinding::class.java to R.layout.item_reviews_stars_percentage_parent,
            SavedBillAddressBinding::class.java to R.layout.include_payment_billing_address_saved,
            FragmentMainBindingImpl::class.java to R.layout.fragment_main,
            SplitBagMessageBinding::class.java to R.layout.item_split_bag_header,
            ThankYouPaymentBinding::class.java to R.layout.fragment_make_a_payment_successful,
            TitleBodyBinding::class.java to R.layout.item_close_account_text
    )

    /**
     * Runs all groups in one test so their failures are reported together by the final assertion.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        // ContextThemeWrapper applies AppTheme, so layouts referring to the app's theme attributes
        // resolve them during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        // One inflater serves all groups, so every layout sees the same theme.
        val inflater = LayoutInflater.from(context)
        // Holds one line per failing class; the test keeps going after each failure.
        val failures = mutableListOf<String>()
        // Arguments, parents included, are built afresh for each binding, so nothing inflated by
        // one class reaches the next.
        for (type in bindings) {
            // Generated view bindings have more than one static inflate overload, and methods
            // returns them in no fixed order. Whichever comes first is used, and its arguments are
            // built from its own parameter types. Modifier here is java.lang.reflect.Modifier.
            val inflate = type.methods.first { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
            // One argument per parameter type: the shared inflater, false for attachToParent, and
            // a parent view of a fitting type.
            val args = inflate.parameterTypes.map { p ->
                when {
                    p == LayoutInflater::class.java -> inflater
                    // false keeps the layout's own root as the binding root instead of attaching
                    // it to the throwaway parent.
                    p == Boolean::class.javaPrimitiveType -> false
                    // A parent typed as RecyclerView needs a real one, and RecyclerView builds
                    // child layout params through its layout manager, so it gets a
                    // LinearLayoutManager first.
                    RecyclerView::class.java.isAssignableFrom(p) ->
                        RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
                    else -> FrameLayout(context)
                }
            }
            try {
                // invoke is static, hence the null receiver. Any exception thrown inside inflate,
                // such as a generated binding's report of a missing view id, comes back wrapped in
                // InvocationTargetException.
                val binding = inflate.invoke(null, *args.toTypedArray()) as ViewBinding
                // Records a binding that inflates without yielding a root view.
                if (binding.root == null) failures += "${type.simpleName}: no root"
            } catch (e: InvocationTargetException) {
                // targetException is the exception inflate itself threw; argument or cast errors
                // from reflection are not caught here and stop the test.
                failures += "${type.simpleName}: ${e.targetException}"
            }
        }
        // Each is tested through its static bind on its paired layout, inflated unattached into a
        // throwaway parent; the returned binding is dropped, as only an exception counts.
        for ((type, layout) in boundBindings) {
            try {
                // Layout and binding must agree on ids and view types, or bind throws while
                // looking the views up.
                type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layout, FrameLayout(context), false))
            } catch (e: InvocationTargetException) {
                failures += "${type.simpleName}: ${e.targetException}"
            }
        }
        // Each data binding class is built directly from its public (DataBindingComponent, View)
        // constructor, with no component, on a root inflated without DataBindingUtil.
        for ((type, layout) in dataBindings) {
            try {
                val root = inflater.inflate(layout, FrameLayout(context), false)
                // getConstructor throws outside the try if the class has no such public
                // constructor; a failure inside the constructor itself arrives from newInstance
                // wrapped in InvocationTargetException.
                val binding = type.getConstructor(DataBindingComponent::class.java, View::class.java)
                        .newInstance(null, root)
                // Runs every binding expression once with unset variables, so an expression that
                // fails on those values fails here too.
                binding.executePendingBindings()
                // The root's data binding tag must be this very object, compared by identity, so a
                // root left untagged or tagged with another binding is reported.
                if (root.getTag(androidx.databinding.library.R.id.dataBinding) !== binding) {
                    failures += "${type.simpleName}: root not tagged with its binding"
                }
            } catch (e: InvocationTargetException) {
                failures += "${type.simpleName}: ${e.targetException}"
            }
        }
        // Custom views that inflate their own binding or layout in their constructor.
        for (make in listOf<(Context) -> View>({ CloseableInfoBoxView(it) }, { LoadingView(it) }, { OpaqueLoadingView(it) }, { PDPSelectorButton(it) })) {
            try {
                // Constructing each view runs its own inflation; InflateException and other
                // RuntimeExceptions are recorded, while an Error ends the test.
                make(context)
            } catch (e: RuntimeException) {
                // The line names only the exception, not which of the four views threw it.
                failures += "view: $e"
            }
        }
        // The joined failures, one per line, are the assertion message, so the report lists every
        // broken binding at once; the test passes only when there are none.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
