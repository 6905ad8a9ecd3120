/*
 * Builds the loyalty landing screen. It inflates the data-bound main layout and a separate
 * competition-sheet binding, then fills a RecyclerView through LoyaltyObjectAdapter. LiveData from
 * LoyaltyLandingViewModel and the shared LoyaltyRepository is observed with handler objects, each
 * given this fragment. onResume reloads the landing content only when the login state has changed.
 * The top-level bindLinkText binding adapter shows or hides a title and body pair, depending on
 * whether there is HTML to render.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsProvider
import app.brand.BrandHelper
import app.brand.BrandHolder
import app.databinding.LoyaltyBinding
import app.databinding.LoyaltyCompetitionsBinding
import app.ui.components.TextOrResource
import logging.Logger2
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.helpers.TextViewImageGetter
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.LoyaltyRepository
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.getInstance
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import ui.message.Event
import ui.message.SnackbarMessage

@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
class LoyaltyFragment : LoyaltyBaseFragment() {

    private lateinit var binding: LoyaltyBinding
    /**
     * Inflated in onCreateView with no parent, separately from the main layout, so
     * showThanksMessage must not run before onCreateView has set it.
     */
    lateinit var competitionBottomSheetBinding: LoyaltyCompetitionsBinding

    val viewModel: LoyaltyLandingViewModel by viewModels()

    val loginManager: LoginHelper2 = LoginHelper2.getInstance()
    private val loyaltyRepository: LoyaltyRepository = LoyaltyRepository.getInstance()

    val bottomSheetController = BottomSheetLauncher()

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LoyaltyObjectAdapter

    /**
     * Not assigned in this class, but onViewCreated calls setScreenName on it, so it must be set
     * before the view is created or the lateinit read throws.
     */
    lateinit var analyticsService: AnalyticsTracker

    /**
     * One listener instance lives as long as the fragment and is reused by every need-a-hand
     * carousel holder the adapter creates.
     */
    private val needAHandClickHandler: LoyaltyListener =
        LoyaltyListenerImpl(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutResources.fragment_loyalty,
            container,
            false,
        )

        competitionBottomSheetBinding = LoyaltyCompetitionsBinding.inflate(LayoutInflater.from(context))
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.setBackArrowNavigation()
        (activity as? BaseActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // reload the landing content when the login state changed since the last visit
        if (viewModel.cachedFlag != loginManager.isLoggedIn()) {
            viewModel.refreshLanding(false)
        }
        // Stored only after the comparison; storing it first would make the check never differ.
        // Example: logged out on the last visit (false), now logged in (true), so the landing
        // refreshes and the stored flag becomes true, and the next resume with no change skips the
        // refresh.
        viewModel.cachedFlag = loginManager.isLoggedIn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's expressions read the view model, so it is bound before any observer can
        // deliver data.
        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        // The welcome and feed callbacks build a fresh action object on every call, passing this
        // fragment.
        adapter = LoyaltyObjectAdapter(
            onUrlClick = ::openUrl,
            onWelcomeToPerksClosed = {
                RefreshFlagAction(this)()
            },
            needAHandCarouselClickHandler = needAHandClickHandler,
            onDorranoObjectClicked = { feed ->
                LoyaltyFeedBinder(this)(feed)
            },
        )

        binding.recyclerView.adapter = adapter

        // Inside this block, this refers to the view model, so each handler gets the fragment
        // through the labelled this@LoyaltyFragment.
        with(viewModel) {
            loadingLiveData.observe(viewLifecycleOwner, LoyaltyBooleanObserver(this@LoyaltyFragment))
            errorLiveData.observe(viewLifecycleOwner, LoyaltyDialogObserver(this@LoyaltyFragment))
            itemsLiveData.observe(viewLifecycleOwner, LoyaltyListObserver(this@LoyaltyFragment))
            titleLiveData.observe(viewLifecycleOwner, ShowMainActivityMessage(this@LoyaltyFragment))
            welcomeShownLiveData.observe(viewLifecycleOwner, SaveSeenFeedFlag(this@LoyaltyFragment))
        }

        // The repository is a shared instance, and these observers are tied to the view lifecycle
        // so that they are removed when the view is destroyed.
        with(loyaltyRepository) {
            dorranoEventLiveData.observe(viewLifecycleOwner, OptInResultHandler(this@LoyaltyFragment))
            termsLiveData.observe(viewLifecycleOwner, LoyaltyStateHandler(this@LoyaltyFragment))
            claimedRewardsLiveData.observe(viewLifecycleOwner, LoyaltyBalanceHandler(this@LoyaltyFragment))
            pointsLiveData.observe(viewLifecycleOwner, FeedObjectHandler(this@LoyaltyFragment))
            detailsLiveData.observe(viewLifecycleOwner, LoyaltyItemLoadedHandler(this@LoyaltyFragment))
            dorranoEventFallbackLiveData.observe(viewLifecycleOwner, LoyaltyStatusHandler(this@LoyaltyFragment))
            enterCompetitionLiveData.observe(viewLifecycleOwner, LoyaltyListHandler(this@LoyaltyFragment))
        }

        val brand = BrandHolder.Instance
        val brandLabel = with(BrandHelper) { brand.getCurrentBrandLabel() }
        val loyaltyName = with(BrandHelper) { brand.getLoyaltyProgramName() }

        // Picks the English article from the first character only. Example: "Orchard" gives "an",
        // "Perks" gives "a", and an empty label gives "a".
        val whichBrandLabelBy =
            if (brandLabel.isNotEmpty() && "AEIOUaeiou".indexOf(brandLabel[0]) != -1) {
                "an"
            } else {
                "a"
            }
        val whichLoyaltyNameBy = if (loyaltyName.isNotEmpty() &&
            "AEIOUaeiou".indexOf(loyaltyName[0]) != -1
        ) {
            "an"
        } else {
            "a"
        }

        // String.format inserts the program name into the localized resource text; the article and
        // name fill the next two texts in that order.
        binding.button.text = getString(StringResources.join_loyalty).format(loyaltyName)
        binding.emptyView.text =
            getString(StringResources.already_signed_up_loyalty).format(
                whichLoyaltyNameBy,
                loyaltyName,
            )
        binding.footerView.text =
            getString(StringResources.need_an_account).format(
                whichBrandLabelBy,
                brandLabel,
            )

        // Each of the three views gets its own LoyaltyClickListener, all built with the same
        // arguments.
        binding.button.setOnClickListener(LoyaltyClickListener(this, 0))
        binding.titleView.setOnClickListener(LoyaltyClickListener(this, 0))
        binding.subtitleView.setOnClickListener(LoyaltyClickListener(this, 0))

        // The screen view is reported through two separate analytics paths.
        AnalyticsProvider.getInstance().trackScreenView("Loyalty", "Home")
        analyticsService.setScreenName("Home")
    }

    /**
     * A null message or code falls back to the GENERAL_ERROR values. Setting value directly means
     * this must run on the main thread.
     */
    fun showError(message: String?, code: Int?) {
        viewModel.errorLiveData.value = Event(
            SnackbarMessage(
                TextOrResource(message ?: ErrorCode.GENERAL_ERROR.message),
                code ?: ErrorCode.GENERAL_ERROR.code,
            )
        )
    }

    fun openUrl(url: String) {
        Logger2.a("loyalty url opening: $url")
        try {
            // ACTION_VIEW lets the system pick a handler; with no matching app, it throws
            // ActivityNotFoundException, which is caught below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: ActivityNotFoundException) {
            // The toast is shown only while the fragment is attached, since context is null
            // otherwise.
            context?.let { ctx ->
                Toast.makeText(
                    ctx,
                    StringResources.error_no_browser_installed,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun showThanksMessage() {
        // The plain resource string is wrapped into a Spanned value because the binding's message
        // expects spanned text.
        competitionBottomSheetBinding.thanksForEntering.message =
            SpannedString.valueOf(
                SpannableStringBuilder(
                    getString(StringResources.thanks_for_entering_message)
                )
            )
        // Hiding the enter button in the same sheet leaves only the thanks message visible.
        competitionBottomSheetBinding.btnEnterCompetition.visibility = View.GONE
    }

    fun copyToClipboard(competitionCode: String) {
        // Does nothing when the fragment is detached; otherwise the copy_code string labels the
        // clip and a short toast confirms the copy.
        context?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                getString(StringResources.copy_code),
                competitionCode
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                it,
                StringResources.copy_success,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val ZERO_CONSTANT = 0

        /** The reward and competition sheets' html sections; see the top-level [bindLinkText]. */
        fun bindLinkText(titleTextView: AppCompatTextView, bodyTextView: AppCompatTextView, htmlString: String?) =
            uk.co.ralvavio.nbrownapp.screens.loyalty.bindLinkText(titleTextView, bodyTextView, htmlString)
    }
}

/**
 * The view carrying these attributes is treated as the title: setTitleText supplies the body view
 * and setLinkText supplies the HTML. Both attributes must be present for data binding to use this
 * adapter.
 */
@BindingAdapter(value = ["setTitleText", "setLinkText"])
fun bindLinkText(
    titleTextView: AppCompatTextView,
    bodyTextView: AppCompatTextView,
    htmlString: String?,
) {
    // Null and empty HTML both hide the pair, so no blank title is left above an empty body.
    if (htmlString.isNullOrEmpty()) {
        titleTextView.visibility = View.GONE
        bodyTextView.visibility = View.GONE
    } else {
        titleTextView.visibility = View.VISIBLE
        bodyTextView.visibility = View.VISIBLE
        // LinkMovementMethod makes link spans in the rendered HTML respond to taps; the image
        // getter loads inline images into the body view.
        bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        bodyTextView.text = HtmlUtils.fromHtmlWithImages(
            htmlString,
            TextViewImageGetter(bodyTextView),
        )
    }
}
