/*
 * Lists the Android-visible child pages of one CMS page and opens the tapped one. The parent page
 * is found by URL-decoding a JSON ParentPageArgs from the navigation argument and searching the
 * whole page tree depth first. A tap stores its row position, which survives recreation through
 * saved state, then opens the page through PageNavigator with request code 1 and a result
 * launcher. When that activity returns OK with the matching extra, the stored position is looked
 * up again and the page is opened once more without a launcher.
 */
package uk.co.ralvavio.nbrownapp.screens.accountScreen

import android.app.Activity
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ParentPageBinding
import javax.inject.Inject
import app.content.model.AnalyticsErrorLogger
import page.navigation.PageNavigator
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.ClickDebounce
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.cms.Page

@AndroidEntryPoint
class ParentPageFragment : HiltAccountFragment() {

    private lateinit var binding: ParentPageBinding
    private lateinit var pageHelper: PageNavigator

    @Inject
    lateinit var analyticsService: AnalyticsTracker
    private val pageSource = CmsContentRepositoryProvider.getInstance()

    /**
     * Index into the visible children of the last tapped row. It is null until a tap or a restore.
     */
    private var selectedPosition: Int? = null

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("pageToGoPosition")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParentPageBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only written once a row has been tapped, so an untouched screen saves no position.
        selectedPosition?.let { outState.putInt("pageToGoPosition", it) }
    }

    /**
     * Registered in a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val pageResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultCode = result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
            // The visible list is rebuilt from the arguments, and getOrNull yields null when the
            // stored index is out of range.
            val pageToGo = selectedPosition?.let { getVisiblePages().getOrNull(it) }
            if (resultCode == 1 && result.resultCode == Activity.RESULT_OK && pageToGo != null) {
                pageHelper.openPage(pageToGo, null, null)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        mainActivity?.let { pageHelper = PageNavigator(it) }
        val page = getParentPage()
        // A missing page is only logged: the screen still shows, with a null title and no rows.
        if (page == null) {
            AnalyticsErrorLogger.logError(Exception("ParentPageFragment page not found"), "account_pages_display_failed")
        }
        binding.titleText.text = page?.title
        val context = binding.recyclerView.context
        val visiblePages = getVisiblePages()
        val myAdapter =
            ParentPageAdapter(visiblePages) {
                if (ClickDebounce.tryAcquire(500L)) {
                    // Stored before opening so the result callback knows which page to reopen.
                    selectedPosition = it
                    pageHelper.openPage(
                        visiblePages[it],
                        requestCode = 1,
                        pageResultLauncher
                    )
                }
            }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = myAdapter

        binding.backIcon.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        analyticsService.setScreenName("ParentPageFragment")
    }

    /**
     * Returns null when there are no arguments, the argument is absent, its decoded JSON fails to
     * parse, or no page in the tree has that id.
     */
    private fun getParentPage(): Page? {
        val r: BaseBundle? = arguments
        val argName = NavDestination.PARENT_PAGE.argName

        val parentArgs =
            r?.getString(argName)?.let {
                try {
                    // The argument arrives URL-encoded, so it is decoded before Gson parses it.
                    Gson().fromJson(Uri.decode(it), ParentPageArgs::class.java)
                } catch (e: Exception) {
                    null
                }
            }

        return parentArgs?.let { findPageById(it.pageId, pageSource.contentData.pages.orEmpty()) }
    }

    companion object {
        // Depth-first search through the page tree, including child pages.
        fun findPageById(
            pageId: Int,
            pages: List<Page>
        ): Page? {
            for (page in pages) {
                if (page.id == pageId) return page

                // A page is checked before its children and the first match wins. For example, if
                // id 5 is a child of the first page and also a later top-level page, the child is
                // returned.
                val childrenResult =
                    findPageById(
                        pageId,
                        page.children ?: emptyList()
                    )
                if (childrenResult != null) return childrenResult
            }
            return null
        }
    }

    private fun getVisiblePages(): ArrayList<Page> {
        // Each call re-parses the arguments and searches the tree again. Pages with null
        // visibility options are dropped along with those not enabled for Android.
        return (getParentPage()?.children ?: listOf()).filter { page ->
            page.visibilityOptions?.android == true
        } as ArrayList<Page>
    }
}
