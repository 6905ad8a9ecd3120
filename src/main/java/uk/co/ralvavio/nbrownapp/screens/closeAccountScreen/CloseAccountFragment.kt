/*
 * Shows the close-account screen as a vertical list built from the view model's content.
 * onCreateView inflates and stores the binding, which onViewCreated needs to be set. onViewCreated
 * then attaches the adapter, observes loading and items, and pushes the built items into the view
 * model. Missing or unparsable content gives an empty list. Link taps end in openUrl, which starts
 * an external view intent.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsProvider
import app.databinding.FragmentCloseAccountBindingImpl
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import ui.message.Event
import logging.Logger2
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Fragment displaying the close account screen
 */
class CloseAccountFragment : CloseAccountBaseFragment() {

    /**
     * Read in onViewCreated, so it must be injected before then or the lateinit access throws.
     */
    @Inject lateinit var analyticsService: AnalyticsTracker

    val viewModel: CloseAccountViewModel by viewModels()
    lateinit var binding: FragmentCloseAccountBindingImpl
    lateinit var adapter: CloseAccountAdapter
    /**
     * Null when the fragment is detached or the host is another activity type, and then the
     * onResume calls do nothing.
     */
    private val baseActivity get() = activity as? BaseActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment system adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, LayoutResources.fragment_close_account, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the bar is set up again after returning from another screen.
        baseActivity?.setBackArrowNavigation()
        baseActivity?.supportActionBar?.setTitle("Close Account")
        baseActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.executePendingBindings()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The first callback opens a tapped link. The second opens make a payment when it is
        // enabled, otherwise the link.
        adapter = CloseAccountAdapter(OpenUrlHandler(this), UrlClickHandler(this))
        binding.recyclerView.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            LoadingStateObserver(this)(isLoading)
        })

        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            AccountItemsObserver(this)(items)
        })

        viewModel.loading.setValue(Event(true))

        // Null content gives an empty list rather than leaving items unset, so the observer still
        // receives a value.
        viewModel.data?.buildItems().orEmpty().let {
            viewModel.items.setValue(it)
        }

        /** Tracking Analytics screen * */
        AnalyticsProvider.getInstance().trackScreen("Close Account", "Close Account")
        analyticsService.setScreenName("Close Account")
    }

    fun openUrl(uri: String) {
        Logger2.log("CloseAccount url opening: $uri")

        // Only a missing handler is caught, so any other startActivity failure propagates.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            // Skipped when the fragment is detached, since there is no context for the toast.
            context?.let {
                Toast.makeText(
                    it,
                    StringResourceIds.error_no_browser_installed,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    companion object
}
