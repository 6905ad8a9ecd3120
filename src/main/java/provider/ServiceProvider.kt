package provider

import android.content.Context
import uk.co.ralvavio.nbrownapp.StartupManager

/**
 * What the remote config update needs from the start-up: the start-up manager and its context.
 */
interface ServiceProvider {
    val dependencies: StartupManager
    val context: Context
}
