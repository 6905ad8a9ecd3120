/*
 * Sends the user to whatever a CMS Page points at, picking the target from its pageType: an in-app
 * parent page, a content web view, the size guide, the payment flow, a web view, the external
 * browser, a deep link, a product page, a Medallia form or the notification permission screen.
 * Every call to openPage first logs an analytics click, then branches. Web links and failed deep
 * links both go through openUrl, which may send the user to login instead of the URL. The
 * companion's findPageById looks up a page by id in the CMS content held by
 * CmsContentRepositoryProvider.
 */
package page.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import analytics.AnalyticsProvider
import app.config.AnalyticsEventData
import app.config.FeatureFlags
import cms.PageType
import com.medallia.digital.mobilesdk.MedalliaDigital
import logging.Logger
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.account.feature.notification.NotificationPermissionActivity
import uk.co.ralvavio.nbrownapp.helpers.DeepLinkHandler
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.cms.Page
import uk.co.ralvavio.nbrownapp.screens.accountScreen.ParentPageArgs
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.contentWebview.ContentWebViewActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginIntents
import uk.co.ralvavio.nbrownapp.screens.productReviews.MedalliaSubmitListener
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.sizeguide.SizeGuideActivity
import userdata.MedalliaUserDataFactory
import java.util.Locale

class PageNavigator(private val activity: BaseActivity) {

    /**
     * Analytics are sent before the branch, so a click is logged even when the page then turns out
     * to be unavailable. requestCode and launcher only reach openUrl in the web link branch.
     */
    fun openPage(
        page: Page,
        requestCode: Int? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val pageName = page.title
        val pageClickEvent = AnalyticsEventData("account_section_page_click", "Account", pageTitle = pageName)
        AnalyticsProvider.getInstance().trackEvent(pageClickEvent)

        // Lowercasing with Locale.ROOT makes the match ignore case on any device locale, so
        // "Feedback" still matches. A null title becomes "" and matches neither case.
        when (pageName?.lowercase(Locale.ROOT) ?: "") {
            "feedback" -> {
                AnalyticsProvider.getInstance().trackScreenView("Medallia Feedback",
                    "Medallia Feedback")
            }
            "unlimited delivery" -> {
                AnalyticsProvider.getInstance().trackScreenView("Unlimited Delivery",
                    "Unlimited Delivery")
            }
        }

        when (page.pageType) {
            PageType.PAGE_PARENT_KEY.value -> {
                // With no id there is nowhere to go, so a toast is shown instead of navigating.
                if (page.id != null) {
                    val pageId = page.id!!
                    activity.nbNavigator.navigatePopIf(
                        NavDestination.PARENT_PAGE.toRoute(ParentPageArgs(pageId)),
                        false
                    )
                } else {
                    Toast.makeText(
                        activity,
                        R.string.page_unavailable_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            PageType.PAGE_PAGE_KEY.value  -> {
                val pageIntent = Intent(activity, ContentWebViewActivity::class.java)
                // The whole Page object goes to ContentWebViewActivity as an extra under
                // "PAGE_KEY".
                pageIntent.putExtra("PAGE_KEY", page)
                activity.startActivity(pageIntent)
            }
            PageType.PAGE_SIZEGUIDE_KEY.value -> {
                val sizeIntent = Intent(activity.nbNavigator.activity, SizeGuideActivity::class.java)
                activity.nbNavigator.activity.startActivity(sizeIntent, null)
            }
            PageType.PAGE_WEBLINK_KEY.value -> {
                // The payment flow opens only when the title equals the localized string exactly
                // and the flag is on. In every other case it falls through to a plain web view. A
                // null isSecure counts as not needing login.
                if (page.title ==
                    activity.getString(R.string.make_a_payment_from_web) &&
                    FeatureFlags.isMakeAPaymentEnabled()){
                    activity.nbNavigator.startPaymentFlow()
                }
                else {
                    openUrl(page.url,
                        page.title ?: "Web view",
                        page.isSecure ?: false,
                        requestCode,
                        launcher)
                }
            }
            PageType.PAGE_BROWSERLINK_KEY.value -> {
                AnalyticsProvider.getInstance().trackScreenView("Web View", page.title ?: "")
                // A null url is parsed as an empty Uri. If no app handles ACTION_VIEW, the error
                // is caught and shown as a toast. The screen view is tracked before the launch
                // either way.
                try {
                    val uri = Uri.parse(page.url ?: "")
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        R.string.error_no_browser_installed,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            PageType.PAGE_DEEPLINK_KEY.value -> {
                if (!page.deeplink.isNullOrEmpty()) {
                    val deepLinkHandler = DeepLinkHandler(activity.nbNavigator)
                    // There are three outcomes. On success nothing more happens. On failure with
                    // openWebUrlInstead, that URL opens without a requestCode, so any login screen
                    // starts through startActivity. With no fallback, a toast is shown.
                    val result = deepLinkHandler.tryExecuteLink(
                        activity,
                        page.deeplink,
                        null
                    )

                    if (!result.wasSuccess) {
                        val fallbackUrl = result.openWebUrlInstead

                        if (fallbackUrl != null) {
                            openUrl(fallbackUrl.url,
                                fallbackUrl.pageTitle,
                                fallbackUrl.isLoginRequired,
                                null,
                                null)
                        }
                        else {
                            Toast.makeText(
                                activity,
                                R.string.page_unavailable_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                else {
                    Toast.makeText(
                        activity,
                        R.string.page_unavailable_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            PageType.PAGE_PRODUCT.value -> {
                // This keeps the text before the first slash, so "12345/red" becomes "12345". A
                // value with no slash is passed whole.
                val productCode = page.product.split("/").firstOrNull()
                activity.nbNavigator.openPdp(productCode ?: "")
            }
            PageType.PAGE_MEDALLIA.value -> {
                //Set Medallia user data
                MedalliaUserDataFactory().createUserData()?.toPairs()?.forEach {
                    MedalliaDigital.setCustomParameter(it.first, it.second)
                }

                MedalliaDigital.showForm(
                    page.content,
                    MedalliaSubmitListener()
                )
            }
            PageType.PAGE_NOTIFICATIONS.value -> {
                // The notification permission screen opens only on API 33 (TIRAMISU) or later,
                // where POST_NOTIFICATIONS is a runtime permission. Older versions do nothing and
                // show no toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val notificationsActivity = Intent(activity.nbNavigator.activity, NotificationPermissionActivity::class.java)
                    activity.nbNavigator.activity.startActivity(notificationsActivity)
                }
            }
            else -> {
                // A null pageType also lands here.
                Logger.d("Unknown page type ${page.pageType}")
                Toast.makeText(
                    activity,
                    R.string.page_unavailable_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * When the user is logged out and the URL needs login, only the login screen opens and the URL
     * is not opened afterwards. The launcher is used only when both requestCode and launcher are
     * non-null, so the caller can get the login result. Otherwise startActivity is used.
     */
    fun openUrl(
        url: String?,
        pageTitle: String?,
        isLoginRequired: Boolean,
        requestCode: Int? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val isLoggedIn = LoginHelperHolder.getInstance().isLoggedIn()

        if (!isLoggedIn && isLoginRequired) {
            val loginIntent = LoginIntents.createIntent(activity, requestCode)
            if (requestCode != null && launcher != null) {
                launcher.launch(loginIntent)
            } else {
                activity.startActivity(loginIntent)
            }
        } else {
            AnalyticsProvider.getInstance().trackScreenView("Web View", pageTitle ?: "")
            // isLoginRequired is passed on to UrlWebViewActivity, so a secure page opened by a
            // logged-in user still knows it needs login.
            UrlWebViewActivity.start(activity, url, isLoginRequired)
        }
    }

    companion object {
        fun findPageById(id : Int) : Page? {
            // The list is copied so that appending children does not change the repository's own
            // list. Null pages give an empty list and a null result.
            val pageList = ArrayList(CmsContentRepositoryProvider.getInstance().contentData.pages ?: emptyList())
            // Only the pages present before the loop are expanded, so children are added one level deep
            for (i in 0 until pageList.size) {
                pageList.addAll(pageList[i]?.children ?: listOf())
            }
            // find returns the first match, so a top-level page wins over a child with the same
            // id. For example, with A holding child B, and B holding D, the list is A, B and D is
            // never found.
            return pageList.find { it.id == id }
        }

        /**
         * No requestCode or launcher is passed, so a web link that needs login opens the login
         * screen with startActivity and no result comes back.
         */
        fun openPageSimple(pageNavigator : PageNavigator,page : Page) {
            pageNavigator.openPage(page, null, null)
        }
    }

}
