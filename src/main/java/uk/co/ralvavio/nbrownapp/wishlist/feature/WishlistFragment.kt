/*
 * Hosts the Compose wishlist screen inside a Fragment by returning a ComposeView from
 * onCreateView.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * The [Fragment] offering entry point to the wishlist code.
 */
class WishlistFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Content is set once when the view is created; WishlistScreenContent wraps the screen in
        // the app theme.
        setContent {
            WishlistScreenContent()
        }
    }

}
