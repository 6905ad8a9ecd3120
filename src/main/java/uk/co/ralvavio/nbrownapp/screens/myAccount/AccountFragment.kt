/*
 * Shows the account screen: a list of account pages, a sign-in or sign-out button and a header
 * banner image. onCreateView inflates the binding, and onViewCreated wires up the list, its click
 * tracking and navigation. It also observes loginUserHelper.authState; each non-null result
 * rebuilds the list, restarts the header and relabels the button. A loading flag travels as Event
 * values through viewModel.state into mainViewModel.isLoading: onResume raises it, and it is
 * lowered either in onResume itself or by the authState observer. The header pulses between two
 * colors until its banner load finishes, and onDestroyView cancels the pulse.
 */
package uk.co.ralvavio.nbrownapp.screens.myAccount

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.message.Event
import analytics.MPulseEvents
import analytics.AnalyticsProvider
import app.config.AnalyticsEventData
import app.ui.components.ImageTransforms
import cms.PageType
import cms.CmsPageHolder
import app.databinding.ButtonListBinding
import page.navigation.PageNavigator
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.dev.TestUtilitiesActivity
import uk.co.ralvavio.nbrownapp.helpers.ClickDebounce
import uk.co.ralvavio.nbrownapp.helpers.UrlHelper
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginUserHelper
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.objects.cms.Page
import uk.co.ralvavio.nbrownapp.network.repositories.AccountPagesRepository
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.SelectionClickListener
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class AccountFragment : MyAccountBaseFragment(),
    CoroutineScope {

    lateinit var analyticsService: AnalyticsTracker

    /**
     * Must be assigned before onViewCreated and onResume run, since both read it without a null
     * check.
     */
    lateinit var loginUserHelper: LoginUserHelper
    lateinit var pageHelper: PageNavigator
    /**
     * Assigned in onCreateView; every later callback and updateHeaderBackground reads the views
     * through it.
     */
    lateinit var binding: ButtonListBinding
    lateinit var pagesRepository: AccountPagesRepository

    val viewModel: MyAccountViewModel by viewModels()
    /**
     * Main dispatcher, so code launched here may touch views; onResume launches its soft login on
     * a separate new scope instead.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    /**
     * Holds the current header pulse so a later call or onDestroyView can cancel it.
     */
    private var headerAnimator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate<ButtonListBinding>(
            inflater,
            R.layout.fragment_account,
            container,
            false,
        )
        // Lets data-binding expressions in the layout follow LiveData with this fragment's
        // view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        (mainActivity as? BaseActivity)?.clearNavigationIcon()
        (mainActivity as? MainActivity)?.setToolbarTitle(
            getString(R.string.account),
            false,
        )
        (mainActivity as? AppCompatActivity)?.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Raises the loading flag before the sign-in check; the state observer forwards it to
        // mainViewModel.isLoading.
        viewModel.state.setValue(Event(true))

        // A soft login starts only when the user counts as logged in but the offline token check
        // fails; every other case lowers the flag at once.
        if (!loginUserHelper.isOfflineTokenValid(context) && loginUserHelper.isLoggedIn()) {
            CoroutineScope(Dispatchers.Main).launch {
                // With no context the flag is lowered here. Otherwise softLogin runs and the flag
                // stays raised until something else posts false, such as the authState observer.
                context?.let { loginUserHelper.softLogin(it, true, null) } ?: viewModel.state.setValue(
                    Event(
                        false
                    )
                )
            }
        } else {
            viewModel.state.setValue(Event(false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.executePendingBindings()

        // The click handler below calls pageHelper, which is only assigned when mainActivity is
        // non-null.
        mainActivity?.let { pageHelper = PageNavigator(it) }
        pagesRepository = AccountPagesRepository(requireContext())

        binding.recyclerView.setNestedScrollingEnabled(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A tap is handled only when ClickDebounce.tryAcquire(500) returns true; otherwise it is
        // ignored.
        binding.recyclerView.adapter = AccountAdapter(requireActivity()) { pages, position ->
            if(ClickDebounce.tryAcquire(500)) {
                val pageIdentifier = pages[position].pageIdentifier
                // The analytics position is 1-based, so the first row (position 0) is reported as
                // 1.
                val rowNo: Int? = position + 1
                val accountClickEvent = AnalyticsEventData("account_section_page_click", "ACCOUNT", positionInList = rowNo, pageTitle = pageIdentifier)
                AnalyticsProvider.getInstance().trackEvent(accountClickEvent)

                val page = pages[position]
                pageHelper.openPage(page.cmsPage, null, null)
            }
        }

        MPulseEvents.trackAccountView()
        updateHeaderBackground()

        // Null results are skipped; each other result refreshes the header, the list, the loading
        // flag and the button together.
        loginUserHelper.authState.observe(viewLifecycleOwner, FunctionObserver { loginResult ->
            loginResult ?: return@FunctionObserver

            updateHeaderBackground()

            // Sign-in state here comes from the offline token check, while updateHeaderBackground
            // uses isLoggedIn(), so the two can disagree.
            val isLoggedIn: Boolean = loginUserHelper.isOfflineTokenValid(context)
            (binding.recyclerView.adapter as AccountAdapter).run {
                // On API 33 (TIRAMISU) and above, a Notifications entry is appended after the
                // repository pages; older devices get only the repository pages.
                items = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    pagesRepository.getAccountPages(isLoggedIn) +
                            CmsPageHolder(
                                Page(
                                    pageType = PageType.PAGE_NOTIFICATIONS.value,
                                    title = "Notifications"
                                )
                            )
                } else {
                    pagesRepository.getAccountPages(isLoggedIn)
                }
                // The list is replaced wholesale, so every row is rebound.
                notifyDataSetChanged()
            }

            viewModel.state.setValue(Event(false))

            binding.primaryButton.text = getString(if (isLoggedIn) {
                R.string.sign_out
            } else {
                R.string.sign_in
            })
            binding.primaryButton.setOnClickListener(
                SelectionClickListener(
                    this,
                    isLoggedIn
                )
            )
        })

        // An Event's content reaches mainViewModel.isLoading only when getContentIfNotHandled
        // returns non-null.
        viewModel.state.observe(
            viewLifecycleOwner,
            FunctionObserver<Event<Boolean>> { event ->
                event.getContentIfNotHandled()?.let { mainViewModel.isLoading.setValue(it) }
            })

        binding.titleText.text = "5.0.3"

        // Test utils opens the developer tools.
        binding.secondaryButton.setOnClickListener {
            startActivity(Intent(requireContext(), TestUtilitiesActivity::class.java))
        }

        AnalyticsProvider.getInstance().trackScreenView("Account", "Account")

        analyticsService.setScreenName("Account")
    }

    /**
     * The pulse repeats forever and its listener writes to binding, so it is stopped before the
     * view goes away.
     */
    override fun onDestroyView() {
        headerAnimator?.cancel()
        headerAnimator = null
        super.onDestroyView()
    }

    /**
     * Pulses the back icon's background and loads the sign-in banner into the same view; the pulse
     * is paused once the load succeeds or fails.
     */
    fun updateHeaderBackground() {
        val context = binding.backIcon.context
        val color1 = ContextCompat.getColor(context, R.color.nb_white)
        val color2 = ContextCompat.getColor(context, R.color.nb_grey_100)
        // Called once from onViewCreated and again on each authState result, so the previous pulse
        // is cancelled first to keep only one running.
        headerAnimator?.cancel()
        val colorAnimator = ValueAnimator()
        headerAnimator = colorAnimator
        colorAnimator.setObjectValues(color1, color2)
        colorAnimator.setEvaluator(ArgbEvaluator())
        colorAnimator.addUpdateListener { animator ->
            binding.backIcon.setBackgroundColor(
                animator.animatedValue as Int
            )
        }
        // With REVERSE, each 600 ms pass runs white to grey, then grey to white, giving a 1200 ms
        // cycle.
        colorAnimator.duration = 600
        colorAnimator.repeatCount = ValueAnimator.INFINITE
        colorAnimator.repeatMode = ValueAnimator.REVERSE
        colorAnimator.start()
        val cmsRepository = CmsContentRepositoryProvider.getInstance()
        val isLoggedIn = loginUserHelper.isLoggedIn()
        // Banner for the current sign-in state, restricted to Android entries
        val loginBanner = when (isLoggedIn) {
            true -> cmsRepository.contentData.loginBanners
                ?.firstOrNull { it.android == true && it.signedIn == isLoggedIn }
            false -> cmsRepository.contentData.signedOutAccountBanners
                ?.firstOrNull { it.android == true && it.signedIn == isLoggedIn }
        }
        // Null when the chosen list is null or has no matching entry.
        val url = loginBanner?.url

        Glide.with(context)
            .load(UrlHelper.withBaseUrl(url))
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.ic_error_image_not_found)
            .placeholder(ImageTransforms.roundedCorners(context, 0f, 0f))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Pausing leaves the background at whatever color the pulse had reached;
                    // returning false lets Glide still put the error drawable into the view.
                    colorAnimator.pause()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide set the loaded drawable on the view as usual.
                    colorAnimator.pause()
                    return false
                }

            }).into(binding.backIcon)
    }

    companion object
}
