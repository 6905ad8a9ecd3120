/*
 * Hosts the product list navigation graph. DestinationsNavHost runs Destinations.plpDestination on
 * the caller's NavHostController with an animated engine. PlpNavGraphBuilderLambda supplies the
 * content of each destination, using the view model held here.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.DestinationsNavHost
import app.navigation.Destinations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine

public class PlpNavHostContentLambda(
    private val navController: NavHostController,
    private val viewModel: PlpViewModel,
) {
  /**
   * The opt-ins cover the experimental animation and material navigation APIs that the animated
   * engine and the bottom-sheet destinations rely on.
   */
  @OptIn(androidx.compose.animation.ExperimentalAnimationApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
  @Composable
  operator fun invoke() {
      // rememberAnimatedNavHostEngine keeps one engine across recompositions rather than building
      // a new one each time.
      DestinationsNavHost(
          navGraph = Destinations.plpDestination,
          engine = rememberAnimatedNavHostEngine(),
          navController = navController,
          manualComposableCallsBuilder = PlpNavGraphBuilderLambda(viewModel),
          )
  }
}
