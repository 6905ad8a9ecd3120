/*
 * Drives the loyalty landing screen. refreshLanding reads the login model and checkSignedIn picks
 * a sign-in state; from there, showOptOutState lists the non-member items or loadLoyaltyData sends
 * three signed GET requests through LoyaltyRepository. handleLoyaltyResponse waits until all three
 * responses are present, then combines them with the page content and the act carousel into one
 * ordered item list. joinLoyalty sends a signed opt-in event and sets joinRequested, which makes a
 * later unauthorized response join again instead of showing the non-member list. Results reach the
 * screen only through the LiveData fields, with loading and errors wrapped in one-shot events.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.LoyaltyActCarousel
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.LoyaltyRepository
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.ClaimedRewardsRequestLambda
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.ContestDetailsRequestLambda
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.CustomerRequestLambda
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.SubmitEventRequestLambda
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.getBaseUrl
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.getInstance
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import android.os.Bundle
import app.brand.BrandHelper
import app.ui.components.TextOrResource
import ui.message.Event
import ui.message.SnackbarMessage
import checkout.ServiceDataLayerObject
import app.loyalty2.ComponentType
import app.loyalty2.LoyaltyPage
import app.loyalty2.LoyaltyObject
import app.loyalty2.LoyaltyState
import app.loyalty.LoyaltyOptInRequest.Data as LoyaltyOptInData
import app.loyalty.LoyaltyOptInRequest
import app.model.rewards.CompetitionsResponse
import app.model.rewards.ClaimedRewardsResponse
import app.model.rewards.CompetitionItem
import app.model.rewards.RewardsResponse
import signing.RequestSigner
import analytics.AnalyticsProvider

/**
 * Each dependency defaults to a shared instance and can be passed in instead. loyaltyContentData
 * is read once, at construction, and may be null; in that case the page title, landing items,
 * need-a-hand item and feedback banner are all left out.
 */
class LoyaltyLandingViewModel(
    val loginUserHelper: LoginHelper = LoginHelper.getInstance(),
    private val loyaltyContentData: LoyaltyPage? = RepositoryAccessor.getRepository().getLoyaltyPage(),
    private val loyaltyRepository: LoyaltyRepository = LoyaltyRepository.getInstance(),
    private val actRepository: CmsContentRepository = CmsContentRepositoryProvider.getInstance()
) : ViewModel() {

    val titleLiveData = MutableLiveData<String>()
    /**
     * Wrapped in Event so each loading change is consumed once. refreshLanding and joinLoyalty
     * turn it on; showOptOutState or a successful member build turns it off.
     */
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Carries one-shot snackbar messages for customer-response errors and for a join attempted
     * without an account reference.
     */
    val errorLiveData = MutableLiveData<Event<SnackbarMessage>>()
    /**
     * Once this is true, later successful loads in this ViewModel no longer add the welcome
     * message.
     */
    val welcomeShownLiveData = MutableLiveData<Boolean>()

    /**
     * The last fetched responses; loadLoyaltyData resets all three to null before it sends new
     * requests.
     */
    var customerResponse: RewardsResponse? = null
    var activitiesResponse: ClaimedRewardsResponse? = null
    var competitionsResponse: CompetitionsResponse? = null

    /**
     * Each update replaces the whole list, with either the member list from handleLoyaltyResponse
     * or the non-member list from showOptOutState.
     */
    val itemsLiveData = MutableLiveData<List<LoyaltyObject>>()
    val signInStateLiveData = MutableLiveData<LoyaltyState>()
    /**
     * Set only when a successful load finds a leave-feedback item in the page content.
     */
    val bannerLiveData = MutableLiveData<LoyaltyObject>()

    /** The leave-feedback object (its title and entries) that the feedback sheet lists. */
    val loyaltyObject: MutableLiveData<LoyaltyObject>
        get() = bannerLiveData

    var pendingCustomerId: String? = null
    /**
     * Set by refreshLanding; when it is true, showOptOutState puts the opt-out message at the top
     * of the non-member list.
     */
    var optedOut: Boolean = false
    /**
     * Set by joinLoyalty; while it is true, an unauthorized customer response triggers another
     * join instead of the non-member state.
     */
    var joinRequested: Boolean = false
    var pendingRewardId: String? = null
    var pendingRewardClaimed: Boolean? = null

    /** The contest an enter request was sent for, so its result marks that contest completed. */
    var pendingCode: String? = null

    /** The contest a click enters; kept in pendingCode, which the contest callback reads. */
    var enteredContestId: String?
        get() = pendingCode
        set(value) { pendingCode = value }

    /** The last opt-out reason typed, prefilled when the opt-out sheet opens again. */
    var optOutReason: String = ""

    /** The signed-in customer's loyalty reference (the login model's account ref), or null when signed out. */
    val customerId: String?
        get() = (loginUserHelper.loginModel.value as ServiceDataLayerObject?)?.accountRef?.takeIf { loginUserHelper.isLoggedIn() }

    /** The login state the landing was last loaded for; a change reloads it on resume. */
    var cachedFlag: Boolean? = null

    /**
     * The brand check comes first. A non-empty trading title that differs from the current brand
     * slug gives the different-brand state, even for a signed-in customer. Otherwise a signed-in
     * customer with a non-empty reference loads loyalty data. Every other case, signed out or
     * signed in without a reference, shows the not-signed-in state with the non-member list.
     */
    fun checkSignedIn(customerRef: String?, tradingTitle: String?, isSignedIn: Boolean) {
        if (!tradingTitle.isNullOrEmpty() && tradingTitle != BrandHelper.getBrandSlug()) {
            signInStateLiveData.value = LoyaltyState.SIGNED_IN_ON_DIFFERENT_BRAND
            showOptOutState()
        } else if (isSignedIn && !customerRef.isNullOrEmpty()) {
            loadLoyaltyData(customerRef)
        } else {
            signInStateLiveData.value = LoyaltyState.NOT_SIGNED_IN
            showOptOutState()
        }
    }

    /**
     * Sends three independent signed requests for the same customer. Each takes its own timestamp
     * and signs its method, path, query and empty body with it. When signing returns null, the
     * matching callback gets GENERAL_ERROR at once and no request goes out for it, while the other
     * two still run. The method returns before any response arrives.
     */
    fun loadLoyaltyData(customerRef: String) {
        // Clears the responses kept from any earlier load before the new requests go out.
        customerResponse = null
        activitiesResponse = null
        competitionsResponse = null

        // Requests the reward activities with their instructions and terms
        val rewardsTime = LoyaltyRepository.currentTime()
        // getBaseUrl() supplies the signing key that is also passed to the request lambda; a null
        // result becomes an empty string.
        val rewardsApiKey = getBaseUrl() ?: ""
        // Encodes the comma for the signed query: "instructions,terms" becomes
        // "instructions%2Cterms", which is signed as "fields=instructions%2Cterms".
        val fields = "instructions,terms".replace(",", "%2C", false)
        val rewardsSignature =
                RequestSigner.sign(
                        rewardsApiKey,
                        "GET",
                        "/customers/$customerRef/activities/rewards",
                        "fields=$fields",
                        "",
                        rewardsTime
                )
        // A signing failure and the request's own result both report through this one callback.
        val activityRewardsCallback = loyaltyRepository.detailsCallback
        if (rewardsSignature != null) {
            loyaltyRepository.makeRequest(
                    {
                        ContestDetailsRequestLambda(loyaltyRepository,
                                rewardsTime,
                                rewardsApiKey,
                                rewardsSignature,
                                customerRef
                        )()
                    },
                    activityRewardsCallback
            )
        } else {
            activityRewardsCallback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
        }

        // Requests the rewards of the customer
        val claimedTime = LoyaltyRepository.currentTime()
        val claimedApiKey = getBaseUrl() ?: ""
        // Signs the claimed-rewards path with no query and no body.
        val claimedSignature =
                RequestSigner.sign(claimedApiKey, "GET", "/customers/$customerRef/rewards", "", "", claimedTime)
        val rewardsCallback = loyaltyRepository.claimedRewardsCallback
        if (claimedSignature != null) {
            loyaltyRepository.makeRequest(
                    {
                        ClaimedRewardsRequestLambda(loyaltyRepository,
                                claimedTime,
                                claimedApiKey,
                                claimedSignature,
                                customerRef
                        )()
                    },
                    rewardsCallback
            )
        } else {
            rewardsCallback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
        }

        // Requests the contest activities
        val contestsTime = LoyaltyRepository.currentTime()
        val contestsApiKey = getBaseUrl() ?: ""
        val contestsSignature =
                RequestSigner.sign(
                        contestsApiKey,
                        "GET",
                        "/customers/$customerRef/activities/contests",
                        "",
                        "",
                        contestsTime
                )
        // The contests request reports through pointsCallback, both for its result and for a
        // signing failure.
        val contestsCallback = loyaltyRepository.pointsCallback
        if (contestsSignature != null) {
            loyaltyRepository.makeRequest(
                    {
                        CustomerRequestLambda(loyaltyRepository,
                                contestsTime,
                                contestsApiKey,
                                contestsSignature,
                                customerRef
                        )()
                    },
                    contestsCallback
            )
        } else {
            contestsCallback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
        }
    }

    /**
     * Returns without changes while any of the three responses is null. An unauthorized customer
     * response joins again if a join was requested, and otherwise shows the non-member list. Any
     * other customer error shows the non-member list plus a snackbar. Only an error-free customer
     * response builds the member list.
     */
    fun handleLoyaltyResponse(
            customerResponse: RewardsResponse?,
            activitiesResponse: ClaimedRewardsResponse?,
            competitionsResponse: CompetitionsResponse?
    ) {
        if (customerResponse == null || activitiesResponse == null || competitionsResponse == null) {
            return
        }
        if (customerResponse.errorState == ErrorCode.UNAUTHORIZED_ERROR) {
            if (joinRequested) {
                joinLoyalty()
            } else {
                signInStateLiveData.value = LoyaltyState.SIGNED_IN_DOESNT_HAVE_LOYALTY
                showOptOutState()
            }
        } else if (customerResponse.errorState != null) {
            signInStateLiveData.value = LoyaltyState.SIGNED_IN_DOESNT_HAVE_LOYALTY
            showOptOutState()

            // No message is shown for error code 160212
            if (customerResponse.errorCode != 160212) {
                // Falls back to GENERAL_ERROR's message and code when the response carries none.
                errorLiveData.value =
                        Event(
                                SnackbarMessage(
                                        TextOrResource(
                                                customerResponse.errorMsg ?: ErrorCode.GENERAL_ERROR.message
                                        ),
                                        customerResponse.errorCode ?: ErrorCode.GENERAL_ERROR.code
                                )
                        )
            }
        } else {
            signInStateLiveData.value = LoyaltyState.SIGNED_IN_HAS_LOYALTY

            // Member list order: welcome message (first successful load only), page landing items,
            // coupon and custom rewards, contests, act carousel with its button, then the
            // need-a-hand item.
            val results = ArrayList<LoyaltyObject>()

            if (welcomeShownLiveData.value != true) {
                results.add(LoyaltyObject(ComponentType.WELCOME_MESSAGE))
                welcomeShownLiveData.value = true
            }

            loyaltyContentData?.let { results.addAll(it.landingPageItems) }

            // Store the content of all the coupon and custom rewards
            results.addAll(
                    mapActiveRewards(
                            // strip everything other than coupon & custom rewards
                            customerResponse.data?.filter {
                                // Only the coupon and custom types pass; rewards of any other type
                                // are dropped before the title, image and status checks in
                                // mapActiveRewards.
                                it.type == "coupon" || it.type == "custom"
                            }
                    )
            )

            // Store the content of all the contest rewards
            results.addAll(mapActiveRewards(competitionsResponse.data))

            // Store the content of the act page, converting to JSON
            val activities = arrayListOf<LoyaltyObject>()
            // A null carousel in the CMS content adds neither the carousel nor its button.
            val carouselRepo = actRepository.contentData.loyalty?.carousel
            // Validates the carousel by serialising it with a default Gson, which leaves null
            // fields out, and then looking up each declared field by name in that JSON. A missing
            // key makes the lookup throw, and the catch turns that into a missing value.
            carouselRepo?.let { act ->
                val jsonObject = JSONObject(Gson().toJson(act))
                // Check each field from the act page; the carousel is only shown when none is empty
                var hasEmptyField = false
                // Reflecting over the declared fields means every field of LoyaltyActCarousel is
                // checked, including fields added later.
                for (fields in LoyaltyActCarousel::class.java.declaredFields) {
                    if (fields.type == String::class.java) {
                        // Variables that are String must not be null or empty
                        val value =
                                try {
                                    jsonObject.getString(fields.name)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    null
                                }
                        if (value.isNullOrEmpty()) {
                            hasEmptyField = true
                        }
                    } else if (fields.type == List::class.java) {
                        // Variables that are List must not be null or empty
                        val array =
                                try {
                                    jsonObject.getJSONArray(fields.name)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    null
                                }
                        // A missing key and an array of length 0 both count as empty.
                        if (array == null || array.length() == 0) {
                            hasEmptyField = true
                        }
                    } else if (!fields.name.contains("jacoco")) {
                        // Any other variable must not be null
                        val value =
                                try {
                                    jsonObject.get(fields.name)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    null
                                }
                        // Fields of any other type only need to be present; fields whose names
                        // contain "jacoco" skip this check.
                        if (value == null) {
                            hasEmptyField = true
                        }
                    }
                }

                // One empty field hides both the carousel and its action button; for example, a
                // missing buttonText drops the carousel images as well.
                if (!hasEmptyField) {

                    activities.add(
                            LoyaltyObject(
                                    ComponentType.CAROUSEL,
                                    title = act.title,
                                    subtitle = act.subtitle,
                                    imageFiles = act.images,
                                    altText = act.altText
                            )
                    )
                    activities.add(
                            LoyaltyObject(
                                    ComponentType.ACTION_BUTTON,
                                    title = act.buttonText,
                                    urlLink = act.buttonUrl
                            )
                    )
                }
            }

            // The act page content gets added to results
            results.addAll(activities)

            loyaltyContentData?.needAHandCarouselItem?.let { results.add(it) }

            // The feedback item goes to bannerLiveData rather than the list; when there is none,
            // the banner keeps its previous value.
            loyaltyContentData?.leaveFeedbackItem?.let { bannerLiveData.value = it }

            itemsLiveData.value = results
            // Posted rather than set, so the loading-off event is delivered on a later main-thread
            // pass, after the list above.
            loadingLiveData.postValue(Event(false))
        }
    }

    /**
     * Keeps items that have a non-empty title, a non-empty large image and status "active" or
     * "completed". Each kept item becomes a DORRANO_OBJECT that carries the item itself, and a
     * null list gives an empty list. For example, an item with status "expired" or no large image
     * is dropped.
     */
    private fun mapActiveRewards(coupons: List<CompetitionItem>?): List<LoyaltyObject> =
            coupons?.mapNotNull {
                if (it.title.isEmpty() ||
                                it.image?.large.isNullOrEmpty() ||
                                !(it.status == "active" || it.status == "completed")
                ) {
                    return@mapNotNull null
                }
                LoyaltyObject(
                        ComponentType.DORRANO_OBJECT,
                        title = it.title,
                        imageFile = it.image?.large,
                        dorranoFeedObject = it
                )
            }
                    ?: emptyList()

    /**
     * Marks the join as requested before checking the account, so even after a failed attempt the
     * next unauthorized customer response calls this again. With an account reference, it turns
     * loading on, logs the analytics event and sends a signed opt-in event. Without one, it only
     * posts a general-error snackbar.
     */
    fun joinLoyalty() {
        // Sets join request active
        joinRequested = true
        // Retrieves customer data and the account reference
        val loginModel = loginUserHelper.loginModel.value as ServiceDataLayerObject?
        val customerRef = loginModel?.accountRef
        if (!customerRef.isNullOrEmpty()) {
            // Sets loading data
            loadingLiveData.value = Event(true)

            // Registers a join request
            AnalyticsProvider.getInstance().tracker.logEvent(Bundle(), "join_loyalty")
            // Submits a join request to dorrano
            val optInRequest =
                    LoyaltyOptInRequest(
                            customerRef,
                            "opt_in",
                            LoyaltyOptInData(null, null, null, BrandHelper.getCurrencyCode(), "eng")
                    )
            val time = LoyaltyRepository.currentTime()
            val apiKey = getBaseUrl() ?: ""
            // Unlike the GET requests, the signature here covers a body: the Gson JSON of
            // optInRequest, the same object given to the request lambda.
            val signature = RequestSigner.sign(apiKey, "POST", "/events", "", Gson().toJson(optInRequest), time)
            val optInCallback = loyaltyRepository.dorranoEventCallback
            if (signature != null) {
                loyaltyRepository.makeRequest(
                        SubmitEventRequestLambda(loyaltyRepository, time, apiKey, signature, optInRequest),
                        optInCallback
                )
            } else {
                optInCallback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        } else {
            errorLiveData.value =
                    Event(
                            SnackbarMessage(
                                    TextOrResource(ErrorCode.GENERAL_ERROR.message),
                                    ErrorCode.GENERAL_ERROR.code
                            )
                    )
        }
    }

    /**
     * Turns loading on, records optedOut for showOptOutState and sets the page title (empty
     * without page content), then decides the state from the login model. If a signed-in
     * customer's model lacks the account reference or trading title, the model is first refreshed
     * on Dispatchers.IO. checkSignedIn then runs back on Dispatchers.Main, because it sets
     * LiveData values directly and that must happen on the main thread.
     */
    fun refreshLanding(optedOut: Boolean) {
        loadingLiveData.postValue(Event(true))
        this.optedOut = optedOut
        titleLiveData.value = loyaltyContentData?.title ?: ""
        val loginModel = loginUserHelper.loginModel.value as ServiceDataLayerObject?
        val isSignedIn = loginUserHelper.isLoggedIn()
        var customerRef = loginModel?.accountRef
        val tradingTitle = loginModel?.accountTradingTitleId
        if (isSignedIn && (customerRef.isNullOrEmpty() || tradingTitle.isNullOrEmpty())) {
            viewModelScope.launch(Dispatchers.IO) {
                // Reloads the missing account details before checking the sign-in state
                loginUserHelper.refreshLoginModel()
                val refreshedModel = loginUserHelper.loginModel.value as ServiceDataLayerObject?
                withContext(Dispatchers.Main) {
                    // isSignedIn is the value read before the refresh, not after it.
                    checkSignedIn(
                            refreshedModel?.accountRef,
                            refreshedModel?.accountTradingTitleId,
                            isSignedIn
                    )
                }
            }
        } else {
            checkSignedIn(customerRef, tradingTitle, isSignedIn)
        }
    }

    /**
     * Builds the non-member list: the opt-out message first when optedOut is set, then the page's
     * non-member items, or nothing more without page content. Every call also turns loading off
     * and records the landing screen view.
     */
    fun showOptOutState() {
        val results = ArrayList<LoyaltyObject>()

        if (optedOut) {
            results.add(LoyaltyObject(ComponentType.OPT_OUT_MESSAGE))
        }

        loyaltyContentData?.let { results.addAll(it.nonMemberLandingPageItems) }

        itemsLiveData.value = results
        loadingLiveData.postValue(Event(false))
        AnalyticsProvider.getInstance().trackScreen("Loyalty", "Landing Page")
    }
}
