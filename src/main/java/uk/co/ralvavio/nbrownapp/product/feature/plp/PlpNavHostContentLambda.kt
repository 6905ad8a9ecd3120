package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import composeutils.DestinationsNavHost
import app.navigation.Destinations
import navhost.rememberNavHostEngine

public class PlpNavHostContentLambda(
    private val navController: NavHostController,
    private val viewModel: PlpViewModel,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips only when the flags show no change and the composer allows skipping.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Builds a new graph builder each time this runs, always over the same viewModel and
      // navController.
      DestinationsNavHost(
          Destinations.plpDestination,
          null,
          null,
          rememberNavHostEngine(composer),
          navController,
          null,
          PlpNavGraphBuilderLambda(viewModel),
          composer,
          36872,
          38
          )
    }
  }
}
