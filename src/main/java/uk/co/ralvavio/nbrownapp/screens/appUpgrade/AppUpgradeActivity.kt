/*
 * Shows a forced-upgrade screen. It inflates the view binding, fills the message view from a
 * string resource and records an "App Upgrade"/"Forced" screen view. It then wires the download
 * button to open the store listing through StoreOpener with this activity.
 */
package uk.co.ralvavio.nbrownapp.screens.appUpgrade

import analytics.FirebaseTracker
import android.os.Bundle
import app.playstore.StoreOpener
import app.databinding.AppUpgradeBinding
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class AppUpgradeActivity : BaseActivity() {
    companion object;

    /**
     * Assigned at the start of onCreate; any read before that throws.
     */
    lateinit var binding: AppUpgradeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val message = getString(StringResourceIds.default_message_forced_upgrade)
        binding.appUpgradeMessage.text = message

        FirebaseTracker.getInstance().trackScreenView("App Upgrade", "Forced")

        binding.downloadUpdate.setOnClickListener { StoreOpener.openStoreListing(this) }
    }
}
