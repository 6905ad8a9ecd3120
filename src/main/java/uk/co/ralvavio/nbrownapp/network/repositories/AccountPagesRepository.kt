/*
 * Builds the account menu from cached CMS pages. It keeps the pages the checkout eligibility
 * checker accepts, filters their children the same way for logged-in users and keeps only pages
 * marked non-secure for guests. It may also add or replace a feedback page driven by Remote
 * Config. The result is wrapped as CmsPageHolder items, and an empty result is logged as a
 * non-fatal warning.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import android.content.Context
import app.content.model.AnalyticsErrorLogger
import app.content.model.SurveyIdResolver
import cms.CmsPageHolder
import cms.PageType
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.objects.cms.CheckoutEligibilityChecker
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.cms.Page

/**
 * Class to build the list of account pages
 *
 * @property context Application context
 */
class AccountPagesRepository(private val context: Context) {
    /**
     * Returns list of account pages
     *
     * @param loggedIn Whether the user is logged in
     * @return List of account pages
     */
    fun getAccountPages(loggedIn: Boolean): ArrayList<CmsPageHolder> {
        val cmsContent = CmsContentRepositoryProvider.getInstance()
        val pages = cmsContent.contentData.pages
        val eligibilityChecker = CheckoutEligibilityChecker()

        //check if pages are eligible
        var accountPages: List<Page> = pages?.filter { page ->
            eligibilityChecker.isEligible(page)
        } ?: emptyList()
        // Children are filtered only for logged-in users, and the filtered list is assigned onto
        // each Page object itself, so the change stays on the pages held by the CMS content.
        accountPages.forEach { page ->
            if(!page.children.isNullOrEmpty() && loggedIn)
            {
                page.children = page.children?.filter { childPage ->
                    eligibilityChecker.isEligible(childPage)}
            }
        }
        // include secure pages only if logged in
        if (!loggedIn)
            // Comparing with false also drops pages whose isSecure is null, so guests see only
            // pages explicitly marked non-secure.
            accountPages = accountPages.filter { it.isSecure == false }

        // manually add in medallia page
        if(context.getString(R.string.medallia_api_key).isNotEmpty()) {
            // The feedback page is added only once Remote Config reports a non-zero fetch time and
            // the resolved survey id differs from the string "0".
            if (RemoteConfigRepository.getInstance().firebaseRemoteConfig.info.fetchTimeMillis != 0L) {
                val surveyId = SurveyIdResolver(RemoteConfigRepository.getInstance()).surveyId
                if (surveyId != "0") {
                    val medalliaPageTitle = context.getString(R.string.feedback)
                    val mutableAccountPages = accountPages.toMutableList()

                    // An existing page with the feedback title is replaced by a copy carrying the
                    // survey id. Because it is removed and re-added, it moves to the end: [A,
                    // Feedback, B] becomes [A, B, Feedback].
                    when (val medalliaPage = accountPages.firstOrNull { account -> account.title == medalliaPageTitle }) {
                        null -> mutableAccountPages.add(element = Page(content = surveyId, title = medalliaPageTitle, pageType = PageType.PAGE_MEDALLIA.type))
                        else -> {
                            val updatedPage = Page.copyWithContentAndPageType(medalliaPage, surveyId, PageType.PAGE_MEDALLIA.type)
                            mutableAccountPages.remove(medalliaPage)
                            mutableAccountPages.add(updatedPage)
                        }
                    }

                    accountPages = mutableAccountPages
                }
            }
        }

        if (accountPages.isEmpty()) {
            AnalyticsErrorLogger.logNonFatal(event = "account_pages_display_failed", severity = "Warning", throwable = Exception(context.getString(R.string.non_fatal_no_account_pages)))
        }

        return accountPages.mapTo(ArrayList()) { page ->
            CmsPageHolder(page)
        }
    }
}
