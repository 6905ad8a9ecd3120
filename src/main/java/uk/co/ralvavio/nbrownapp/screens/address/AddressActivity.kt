/*
 * Hosts the address screens and returns their outcome to whichever screen started it. On create it
 * binds the layout to AddressViewModel, installs the navigation graph from NavGraphSetupLambda and
 * registers two observers. addressResult events show a snackbar. addressError events carry a Pair
 * of success flag and optional postcode, and become the activity result before finishing. The
 * toolbar close button posts a successful addressError with an empty postcode, so closing also
 * finishes with RESULT_OK.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AddressBinding
import extensions.isActivityAlive
import ui.message.Event
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.MenuResources
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

@AndroidEntryPoint
class AddressActivity : Hilt_AddressActivity() {

    /**
     * Created with viewModels(), so fragments using activityViewModels() share this same instance.
     */
    val viewModel: AddressViewModel by viewModels()

    /**
     * Assigned only after the startup check passes, so it stays uninitialized when onCreate
     * returns early.
     */
    lateinit var binding: AddressBinding

    /**
     * Back pops the fragment back stack first; only when nothing is left to pop does it try
     * up-navigation, and finishes if that also reports false.
     */
    override fun onBackPressed() {
        if (!navController.popBackStack()) {
            if (!super.onSupportNavigateUp()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips the layout, the navigation host and both observers.
        if (redirectToStartupIfNotReady(this)) return

        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_address)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // This sets up the navController that onBackPressed relies on.
        initNavHost(ResourceIds.address_fragment_container, NavGraphSetupLambda)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.addressResult.observe(this) {
            // Each Event hands out its content once, so a redelivered value after rotation is
            // ignored.
            val result = it.getContentIfNotHandled()
            if (result != null) {
                // Only results flagged resetLoading clear the loading state; others leave it as
                // set.
                if (result.resetLoading) viewModel.loading.value = false
                showSnackbarFromResult(result)
            }
        }

        viewModel.addressError.observe(this) {
            val event = it.getContentIfNotHandled()
            // The liveness check keeps setResult and finish from running on an activity that is
            // already going away.
            if (event != null && this.isActivityAlive()) {
                if (event.first) {
                    // An empty postcode adds no NEW_POST_CODE extra; for example, the close
                    // button's Pair(true, "") gives RESULT_OK with no postcode.
                    if (event.second.isNotEmpty()) {
                        intent.putExtra("NEW_POST_CODE", event.second)
                    }

                    // The activity's own launch intent is reused as the result data, so its
                    // original extras go back too.
                    setResult(RESULT_OK, intent)
                } else {
                    setResult(RESULT_CANCELED, intent)
                }

                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.checkout_toolbar_menu, menu)
        // The close item is routed explicitly to onOptionsItemSelected.
        menu?.findItem(ResourceIds.btn_close_icon)?.setOnMenuItemClickListener {
            onOptionsItemSelected(it)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ResourceIds.btn_close_icon -> {
                // Closing reuses the addressError path, so it ends through the same setResult and
                // finish code as a completed flow.
                viewModel.addressError.value = Event(Pair(first = true, ""))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
