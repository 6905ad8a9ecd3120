/*
 * Reacts to the end of an animation on the given SwipeRefreshLayout; the start and repeat
 * callbacks do nothing. When m0 is set, it shows and starts I0, may trigger a screen reload
 * through l0, and then updates w0. Otherwise it calls f().
 */
package app.swiperefresh

import android.view.animation.Animation
import androidx.compose.foundation.text.d3_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.m0_2
import kotlinx.coroutines.y0_2
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagFragment
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedFragment
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedLoadCoroutine

class SwipeRefreshAnimationListener(val refreshLayout: SwipeRefreshLayout) : Animation.AnimationListener  {

    override fun onAnimationRepeat(animation: Animation?) {
      // no op
    }

    override fun onAnimationStart(animation: Animation?) {
      // no op
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Inside this block, unqualified names resolve against refreshLayout.
        with(refreshLayout) {
            if (m0) {
                I0.alpha = 255
                I0.start()
                // Both N0 and a non-null l0 are needed, and the cast below throws if l0 is not an
                // m0_2.
                if (N0 && l0 != null) {
                    // k0 selects which screen's refresh action runs; l0 holds that screen
                    val listener = l0 as m0_2
                    when (listener.k0) {
                        // Only the value 2 reloads the bag screen; every other value starts a home
                        // feed load.
                        2 -> BagFragment.reloadBag(listener.l0 as BagFragment, false, 3)
                        else -> d3_2.q2(
                            d3_2.p(y0_2.a),
                            null,
                            null,
                            HomeFeedLoadCoroutine(listener.l0 as HomeFeedFragment, null),
                            3
                        )
                    }

                }
                // This runs on every m0 path, whether or not a reload was triggered.
                w0 = C0.top
            } else {
                f()
            }
        }
    }
}
