/*
 * Builds the main navigation graph in code and installs it on a NavHostFragment's controller. It
 * adds one fragment destination for each NavDestination route, and the graph opens at HOME.
 * Screens without inputs get only a route and a fragment class. The routes that take inputs also
 * have their argument definitions added through registerArguments, each with its matching
 * nav-arguments instance. Navigating to any route not added here fails, so this must run before
 * such navigation.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import uk.co.ralvavio.nbrownapp.navigation.registerArguments
import uk.co.ralvavio.nbrownapp.navigation.AllReviewsReadNavArguments
import uk.co.ralvavio.nbrownapp.navigation.FreeFormatNavArguments
import uk.co.ralvavio.nbrownapp.navigation.InfluencerNavArguments
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.navigation.ParentPageNavArguments
import uk.co.ralvavio.nbrownapp.navigation.PdpNavArguments
import uk.co.ralvavio.nbrownapp.navigation.PlpComposeNavArguments
import uk.co.ralvavio.nbrownapp.navigation.PlpNavArguments
import uk.co.ralvavio.nbrownapp.navigation.ShopInnerLevelNavArguments
import uk.co.ralvavio.nbrownapp.navigation.UnlimitedDeliveryNavArguments
import uk.co.ralvavio.nbrownapp.screens.home.HomeFragment
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedFragment
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment
import uk.co.ralvavio.nbrownapp.screens.shop.ShopFragment
import uk.co.ralvavio.nbrownapp.screens.shop.InnerLevelCategoriesFragment
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.WishListFragment
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagFragment
import uk.co.ralvavio.nbrownapp.wishlist.feature.WishlistFragment
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyFragment
import uk.co.ralvavio.nbrownapp.screens.loyalty.signInUp.SignInFragment
import uk.co.ralvavio.nbrownapp.screens.loyalty.faq.LoyaltyFaqFragment
import uk.co.ralvavio.nbrownapp.screens.myAccount.AccountFragment
import uk.co.ralvavio.nbrownapp.screens.closeAccountScreen.CloseAccountFragment
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatFragment
import uk.co.ralvavio.nbrownapp.screens.influencer.InfluencerFragment
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.UnlimitedDeliveryFragment
import uk.co.ralvavio.nbrownapp.screens.accountScreen.ParentPageFragment
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageFragment
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpFragment
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsFragment
import uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.AllReviewsFragment

/**
 * As a stateless object implementing Function1, it can be passed directly wherever a
 * (NavHostFragment) -> Unit callback is expected.
 */
object MainNavGraphInitializer : Function1<NavHostFragment, Unit> {

    // Builds the main fragment graph, starting at HOME, and sets it on the host's controller
    override fun invoke(navHost: NavHostFragment) {
        // The host creates its controller in its own onCreate, and reading navController before
        // then throws, so callers must invoke this only after that point.
        val navController = navHost.navController
        // The start destination is given as HOME's route string, so HOME must be among the
        // destinations added below. The null route leaves the graph itself without a route of its
        // own.
        val graphBuilder = NavGraphBuilder(navController.navigatorProvider, NavDestination.HOME.asString(), null)
        // Every builder below takes its FragmentNavigator from this provider. That is the
        // controller's own provider, so these fragments are shown in the host's container.
        val provider = graphBuilder.provider
        // Each destination maps a route string to a fragment class. Routes must be distinct,
        // because a later destination with the same route replaces the earlier one in the graph.
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.HOME.asString(), HomeFragment::class))
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.SEARCH.asString(), ProductSearchFragment::class))
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.SHOP.asString(), ShopFragment::class))
        // WISHLIST and WISHLIST_COMPOSE are separate routes with different fragment classes, so
        // which wishlist screen opens depends only on the route the caller navigates to.
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.WISHLIST.asString(), WishListFragment::class))
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.WISHLIST_COMPOSE.asString(), WishlistFragment::class))
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.BAG.asString(), BagFragment::class))
        // HOME_FEED is a destination of its own, apart from the HOME start screen.
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.HOME_FEED.asString(), HomeFeedFragment::class))
        // The three loyalty routes are independent destinations here, with no nesting, so each can
        // be navigated to directly.
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.LOYALTY_HOME.asString(), LoyaltyFragment::class))
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.LOYALTY_SIGN_IN.asString(), SignInFragment::class))
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.LOYALTY_FAQ.asString(), LoyaltyFaqFragment::class))
        // ACCOUNT and CLOSE_ACCOUNT take no registered arguments; the first route that does is
        // below.
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.ACCOUNT.asString(), AccountFragment::class))
        graphBuilder.destination(FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.CLOSE_ACCOUNT.asString(), CloseAccountFragment::class))
        // graphBuilder.destination builds the destination as soon as it is called, so the route's
        // arguments must be registered inside apply, before that call. Each route's argument list
        // is paired with its own nav-arguments instance.
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.FREE_FORMAT.asString(), FreeFormatFragment::class)
                .apply { registerArguments(NavDestination.FREE_FORMAT.arguments, FreeFormatNavArguments.instance) }
        )
        // The INFLUENCER route's argument list is paired with InfluencerNavArguments, following
        // the same pattern as the free-format route.
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.INFLUENCER.asString(), InfluencerFragment::class)
                .apply { registerArguments(NavDestination.INFLUENCER.arguments, InfluencerNavArguments.instance) }
        )
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.UNLIMITED_DELIVERY.asString(), UnlimitedDeliveryFragment::class)
                .apply { registerArguments(NavDestination.UNLIMITED_DELIVERY.arguments, UnlimitedDeliveryNavArguments.instance) }
        )
        // PARENT_PAGE maps to ParentPageFragment from the accountScreen package, not the myAccount
        // package used for ACCOUNT.
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.PARENT_PAGE.asString(), ParentPageFragment::class)
                .apply { registerArguments(NavDestination.PARENT_PAGE.arguments, ParentPageNavArguments.instance) }
        )
        // Inner shop levels use their own route and argument set, separate from the top-level SHOP
        // destination, which takes none.
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.SHOP_INNER_LEVEL.asString(), InnerLevelCategoriesFragment::class)
                .apply { registerArguments(NavDestination.SHOP_INNER_LEVEL.arguments, ShopInnerLevelNavArguments.instance) }
        )
        // PLP and PLP_COMPOSE mirror the wishlist split. They use distinct routes, fragment
        // classes and argument instances, so callers must supply arguments that match the route
        // they choose.
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.PLP.asString(), ProductListPageFragment::class)
                .apply { registerArguments(NavDestination.PLP.arguments, PlpNavArguments.instance) }
        )
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.PLP_COMPOSE.asString(), PlpFragment::class)
                .apply { registerArguments(NavDestination.PLP_COMPOSE.arguments, PlpComposeNavArguments.instance) }
        )
        // The product details route registers PdpNavArguments, so navigating to PDP needs the
        // arguments that instance defines.
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.PDP.asString(), ProductDetailsFragment::class)
                .apply { registerArguments(NavDestination.PDP.arguments, PdpNavArguments.instance) }
        )
        // This is the last destination; any new route must be added before the graph is built
        // below.
        graphBuilder.destination(
            FragmentNavigatorDestinationBuilder(provider.getNavigator(FragmentNavigator::class.java), NavDestination.ALL_REVIEWS_READ.asString(), AllReviewsFragment::class)
                .apply { registerArguments(NavDestination.ALL_REVIEWS_READ.arguments, AllReviewsReadNavArguments.instance) }
        )
        // No start arguments are passed, so HomeFragment opens without any. Setting the graph
        // makes it the controller's current graph.
        navController.setGraph(graphBuilder.build(), null)
    }
}
