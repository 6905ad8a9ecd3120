/*
 * Sends a click on the product details screen to one action, chosen by the integer code given at
 * construction, so one listener class serves many controls. Most codes call a method on the
 * fragment. A few build their own UI: writing a review checks login state first, the size guide
 * logs analytics and starts an activity, colour selection opens a list sheet, and the delivery
 * code builds a two-tab delivery and returns sheet. Several branches call requireContext, which
 * throws if the fragment is not attached.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import analytics.AnalyticsProvider
import analytics.ScreenTracker
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.components.BackHandlingDialog
import app.databinding.BaseRelativeBinding
import app.databinding.BottomSheetTabbedViewPagerBinding
import app.delivery2.DeliveryInfoNetworkObject
import ui.message.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.StyleResources
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.DeliveryOptionsInitializer
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.DeliverySheetPresenter
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.ReturnInfoBinder
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideActivity
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetPagerAdapter
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetTabPageObject
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.DismissSheetAction

class ProductDetailsClickListener(
    private val screen: ProductDetailsFragment,
    private val whichClicked: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Several codes share an action: 0 and 6 show details, 1, 4 and 14 update the wishlist, 2
        // and 3 add to bag, and 10 and 11 open reviews. Codes 17 to 21 open all reviews with no
        // rating filter and then with ratings 5 down to 2. Any other code, 22 included, falls
        // through to rating 1.
        when (whichClicked) {
            0 -> {
                screen.showProductDetails()
            }

            1 -> {
                screen.updateWishlist()
            }

            2 -> {
                screen.addToBag()
            }

            3 -> {
                screen.addToBag()
            }

            4 -> {
                screen.updateWishlist()
            }

            5 -> {
                val context: Context? = screen.context
                // A valid offline token goes straight to the review sheet. A logged-in user
                // without one has login checked again in a coroutine on the main thread. Anyone
                // else gets a sign-in-required event, set before the login screen is launched.
                if (screen.loginHelper.isOfflineTokenValid(context)) {
                    screen.showWriteReviewSheet()
                } else if (screen.loginHelper.isLoggedIn()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        LoginCheckCoroutine(screen).run()
                    }
                } else {
                    screen.viewModel.signInRequired.value = Event(false)
                    screen.signInLauncher.launch(
                        LoginActivity.createIntent(screen.requireContext(), 2000)
                    )
                }
            }

            6 -> {
                screen.showProductDetails()
            }

            7 -> {
                val c = screen.requireContext()
                val header = screen.resources.getString(StringResourceIds.large_item_info)
                val title = screen.resources.getString(StringResourceIds.delivery_information)
                screen.bottomSheetHelper.showTextSheet(c, header, title)
            }

            8 -> {
                // The product number goes with the click, or an empty string if details have not
                // loaded yet.
                screen.crashlyticsInterface.trackEvent("SIZE-GUIDE-CLICK",(screen.viewModel.productDetails.value?.productNumber ?: ""))
                val analyticsTracker = AnalyticsProvider.getInstance()
                analyticsTracker.logEvent(Bundle(), "click_size_guide")
                // With no main activity the size guide does not open, even though both analytics
                // events have already been sent.
                screen.mainActivity?.let { activity ->
                    val navigatorContext = activity.nbNavigator.activity
                    navigatorContext.startActivity(Intent(navigatorContext, SizeGuideActivity::class.java), null)
                }
            }

            9 -> {
                val deliverySheetPresenter = DeliverySheetPresenter()
                val c = screen.requireContext()
                // Nothing is shown unless the CMS repository has a delivery config and that config
                // has delivery info; both tabs are built from that same delivery info.
                CmsContentRepositoryProvider.getInstance().deliveryInfoConfig?.let { deliveryInfoConfig ->
                    deliveryInfoConfig.deliveryInfo?.let { deliveryInfo ->
                        val deliveryInfoItems = ArrayList<DeliveryInfoNetworkObject>()
                        // The order of the pages sets the order of the tabs: delivery options
                        // first, returns second.
                        val pages: MutableList<BottomSheetTabPageObject> = ArrayList()
                        val firstTabName = c.getString(StringResourceIds.delivery)
                        val firstPageLayout = LayoutResources.bottom_sheet_delivery_info
                        val firstPageInitializer =
                            DeliveryOptionsInitializer(
                                deliveryInfo,
                                deliveryInfoItems,
                                deliverySheetPresenter, c
                            )
                        pages.add(
                            BottomSheetTabPageObject(
                                firstTabName,
                                firstPageLayout,
                                firstPageInitializer
                            )
                        )
                        val secondTabName = c.getString(StringResourceIds.delivery_return)
                        val secondPageLayout =
                            LayoutResources.bottom_sheet_return_info
                        val secondPageInitializer =
                            ReturnInfoBinder(deliveryInfo)
                        pages.add(
                            BottomSheetTabPageObject(
                                secondTabName,
                                secondPageLayout,
                                secondPageInitializer
                            )
                        )
                        // build and show the tabbed delivery sheet
                        val tabbedBottomSheet = deliverySheetPresenter.secondarySheetHolder
                        val tabsBinding = BottomSheetTabbedViewPagerBinding.inflate(LayoutInflater.from(c))
                        // If the presenter's holder is already showing a sheet, it is dismissed
                        // before its dialog field is replaced below.
                        if (tabbedBottomSheet.isDialogShowing()) {
                            tabbedBottomSheet.dismissDialog()
                        }
                        val dialog = BackHandlingDialog(c, StyleResources.BottomSheetDialogTheme, null)
                        tabbedBottomSheet.dialog = dialog
                        // The tabs view goes inside the shared bottom-sheet container layout, and
                        // that container becomes the dialog's content.
                        val containerBinding = DataBindingUtil.inflate<BaseRelativeBinding>(dialog.layoutInflater, LayoutResources.bottomsheet_containter, null, false, null)
                        containerBinding.overlayFrame.addView(tabsBinding.root)
                        dialog.setContentView(containerBinding.root)
                        // The dismiss action gets the holder rather than the dialog, so dismissing
                        // goes through the holder.
                        tabbedBottomSheet.dialogHelper.setupBottomSheet(
                            dialog,
                            DismissSheetAction(tabbedBottomSheet)
                        )
                        val pagerAdapter = BottomSheetPagerAdapter(c, pages)
                        // The tabs are linked to the pager before the two-page adapter is set, and
                        // the dialog is then shown through the holder's reference.
                        tabsBinding.tabLayout.setupWithViewPager(tabsBinding.viewPager)
                        tabsBinding.viewPager.adapter = pagerAdapter
                        tabbedBottomSheet.dialog?.show()
                    }
                }
            }

            10 -> {
                screen.openReviews()
            }

            11 -> {
                screen.openReviews()
            }

            12 -> {
                screen.analyticsTracker.logEvent(Bundle(), "select_variant")
                // If no colour options are loaded, an empty list is used, so the sheet opens empty
                // instead of failing.
                val restrictedOptions =
                    screen.viewModel.colourOptions.value ?: emptyList()
                // The colour list reuses the size option adapter, and ColourOptionChangeHandler
                // handles the choice.
                val colourAdapter = SizeOptionAdapter(
                    restrictedOptions,
                    ColourOptionChangeHandler(screen), screen.productTextFormatter, false
                )
                screen.bottomSheetHelper.showListSheet(
                    screen.requireContext(),
                    colourAdapter,
                    screen.getString(StringResourceIds.select_colour),
                    null
                )
            }

            13 -> {
                screen.analyticsTracker.logEvent(Bundle(), "select_size")
                screen.showSizeSelector(false)
            }

            14 -> {
                screen.updateWishlist()
            }

            15 -> {
                // Codes 15 and 16 work as a two-way toggle in the review sheet: after either
                // click, one size option is selected and the other is cleared.
                screen.writeReviewBottomSheetBinding.reviewSizeOption2.isSelected = true
                screen.writeReviewBottomSheetBinding.reviewSizeOption1.isSelected = false
            }

            16 -> {
                screen.writeReviewBottomSheetBinding.reviewSizeOption2.isSelected = false
                screen.writeReviewBottomSheetBinding.reviewSizeOption1.isSelected = true
            }

            17 -> {
                screen.openAllReviews(null)
            }

            18 -> {
                screen.openAllReviews(5)
            }

            19 -> {
                screen.openAllReviews(4)
            }

            20 -> {
                screen.openAllReviews(3)
            }

            21 -> {
                screen.openAllReviews(2)
            }

            else -> {
                screen.openAllReviews(1)
            }
        }
    }
}
