/*
 * The loyalty sign-in screen inflates a data-bound layout, watches the login helper's session
 * state and shows buttons that start a sign-in. Each session update first marks the user signed
 * out. If the account belongs to another brand, it then marks them signed in and explains the
 * mismatch in the info box. Otherwise it closes the screen when an account reference is present.
 * performSignIn signs out any current session, hooks a LoyaltyResultObserver onto the auth state
 * through LoginResultObserver, and opens the main login flow.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.brand.BrandHelper
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import app.databinding.SignInUpBinding
import checkout.ServiceDataLayerObject
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

class SignInFragment : SignInUpBaseFragment()
{
	val viewModel: SignInViewModel by viewModels()
	lateinit var binding: SignInUpBinding
	private val loginUserHelper: LoginHelper2 = LoginHelperHolder.getInstance()
	/**
	 * Must be assigned before onViewCreated reaches the screen-name call, because reading an unset
	 * lateinit throws.
	 */
	lateinit var  analyticsService: AnalyticsTracker

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
												): View?
	{
		super.onCreateView(inflater, container, savedInstanceState)
		binding = DataBindingUtil.inflate(
				inflater,
				LayoutResources.fragment_loyalty_sign_in,
				container,
				false
										 )
		// Lets the layout's bindings observe viewModel LiveData only while the view exists.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
							  )
	{
		binding.viewModel = viewModel

		val sessionState = loginUserHelper.sessionState

		val observer : ObserverFunctionWrapper = ObserverFunctionWrapper {
			it as ServiceDataLayerObject
			viewModel.signedInState.value = (false)
			var accountRef = it.accountRef
			var myAccountTradingId = it.accountTradingTitleId
			// For example, trading id STA with a different slug shows the wrong-account text with
			// Staff. An id whose brand label is empty uses the unknown-account text with the
			// current brand instead.
			if(!myAccountTradingId.isNullOrEmpty() &&
					!myAccountTradingId.toString().equals(BrandHelper.getBrandSlug()))
			{
				viewModel.signedInState.value = (true)

				binding.infoBox.message = (
						SpannedString.valueOf(
								SpannableStringBuilder(
										context?.let {

											var tradingTitle = if( myAccountTradingId.toString() == "STA") "Staff" else BrandHelper.getBrandLabel(myAccountTradingId.toString())
											if(tradingTitle.isNullOrEmpty())
												java.lang.String.format(
														it.getString(
																StringResourceIds.signed_in_unknown_account
																 ),
														BrandHelper.run { getCurrentBrandLabel() }
																	  )
											else
												java.lang.String.format(
												it.getString(
														StringResourceIds.signed_in_wrong_account
														 ),
												tradingTitle
													   )
										} ?: "You need to sign in with an account for this brand"
													  )
											 )
										 )
			}else if(!accountRef.isNullOrEmpty())
			{
				(activity as? BaseActivity)?.navController?.popBackStack()
			}
		}
		// Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
		sessionState.observe(viewLifecycleOwner, observer)

		val brandLabel: String = BrandHelper.run { getCurrentBrandLabel() }
		val programmeName: String = BrandHelper.run { getLoyaltyProgramName() }
		// The message string takes the brand label twice and then the programme name.
		binding.titleText.text = java.lang.String.format(
			getString(StringResourceIds.loyalty_sign_in_message),
			brandLabel,
			brandLabel,
			programmeName)

		binding.registerButton.setOnClickListener(LoyaltyClickListener(
				this, 1))
		binding.signInButton.setOnClickListener(LoyaltyClickListener(
				this, 0))

		val trackerInstance = AnalyticsProvider.getInstance()
		trackerInstance.trackScreenView("Loyalty", "Sign In")
		analyticsService.setScreenName("Sign In")
	}

	fun performSignIn()
	{
		// Ends any existing session so the login flow starts fresh.
		if(loginUserHelper.isLoggedIn())
		{
			loginUserHelper.signOut(context)
		}
		with(loginUserHelper.authState)
		{
			val delegateObserver : LoyaltyResultObserver                = LoyaltyResultObserver(
					this@SignInFragment,
					LoyaltyResultObserver.LYSIGN
														   )
			// Each call adds another observer for this view's lifecycle.
			observe(viewLifecycleOwner, LoginResultObserver(this, delegateObserver))
		}
		// The main screen's sign-in: its result comes back as the session state observed above.
		mainActivity?.nbNavigator?.openLogin(null)
	}

	companion object

}
