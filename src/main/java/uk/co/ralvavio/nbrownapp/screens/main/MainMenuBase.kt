package uk.co.ralvavio.nbrownapp.screens.main

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.navigation.NavDestination

abstract class MainMenuBase : MainScreenBase() {

    private var isPaused = false
    private var hasStarted = false
    /** What the screen loads on its first resume with its view ready and shown; screens with a first load override it. */
    open val dataLoader: MainScreenDataLoader = MainScreenDataLoader {}

    fun isViewReady() = view != null

    fun isHiddenFromUser() = isHidden

    private fun MainActivity.currentRouteName() = navController.currentDestination?.route.toString()

    // The main screen's toolbar menu runs onCreateOptionsMenu below and hands its items on to the screen (share on the product page).
    init {
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val bagMenuItem = menu.findItem(ResourceIds.bag_icon_fragment)
        val wishlistMenuItem = menu.findItem(ResourceIds.btn_wishlist_icon)
        val currentPage = mainActivity?.currentRouteName()

        // On the bag or wishlist route only that item is hidden, and the other keeps its earlier
        // visibility.
        when (currentPage) {
            NavDestination.BAG.asString() -> {
                bagMenuItem?.isVisible = false
            }
            AppAccess.wishlistDestination().asString() -> {
                wishlistMenuItem?.isVisible = false
            }
            else -> {
                bagMenuItem?.isVisible = true
                wishlistMenuItem?.isVisible = true
            }
        }

        val shareMenuItem: MenuItem? = menu.findItem(ResourceIds.share)
        val searchMenuItem: MenuItem? = menu.findItem(ResourceIds.search)

        when {
            // Matched with contains rather than equality, so any route containing the PDP name
            // shows share instead of search.
            currentPage?.contains(NavDestination.PDP.asString()) == true -> {
                shareMenuItem?.isVisible = true
                searchMenuItem?.isVisible = false
            }
            else -> {
                shareMenuItem?.isVisible = false
                searchMenuItem?.isVisible = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // The data load runs once, on the first resume with the view ready and shown.
        if (!hasStarted) {
            if (isViewReady() && !isHiddenFromUser()) {
                hasStarted = true
                dataLoader.load()
            }
        }

        mainActivity?.let {
            val currentPage = it.currentRouteName()

            // Search must match exactly, but any route containing the parent-page name matches.
            if (currentPage == NavDestination.SEARCH.asString() || currentPage.contains(NavDestination.PARENT_PAGE.asString())) {
                it.supportActionBar?.hide()
            } else {
                it.supportActionBar?.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Passes false to isLoading on every pause, the same as refresh().
        mainViewModel.isLoading.value = false
    }
}
