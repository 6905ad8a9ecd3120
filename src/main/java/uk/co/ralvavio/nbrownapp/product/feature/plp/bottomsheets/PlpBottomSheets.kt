/*
 * Builds the product listing page's filter bottom sheets as a nested navigation host whose
 * destinations read one shared PlpViewModel. FilterNavHost owns the nav controller, derives the
 * title and back button from the current entry, and passes the view model to destinations.
 * Destinations draw nothing until the state is a PlpUiState, and the stateless sheets take plain
 * lists and callbacks so previews can reuse them.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import uk.co.ralvavio.nbrownapp.product.feature.NavGraphs
import uk.co.ralvavio.nbrownapp.product.feature.R
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpUiState
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.FilterGroup

@Composable
fun FilterGroupsSheet(
    groups: List<FilterGroup>,
    onSeeAllClick: (FilterGroup) -> Unit,
    onFilterClick: (Filter) -> Unit
) {
    // Fills all available space, and the rows come from FilterGroupsListContent, which receives
    // both click callbacks.
    LazyColumn(
        modifier = Modifier.fillMaxSize(1f),
        content = FilterGroupsListContent(
            groups = groups,
            onFilterClick = onFilterClick,
            onSeeAllClick = onSeeAllClick
        )
    )
}

@Destination
@Composable
fun FilterSheetRoute(
    model: PlpViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    val state by model.uiState.collectAsState()
    // Any state that is not a PlpUiState becomes null, so nothing is drawn for it.
    val loadedState = state as? PlpUiState
    if (loadedState != null) {
        // remember keeps one navigate action per navigator, so each recomposition passes the sheet
        // the same callback instance.
        FilterGroupsSheet(
            groups = loadedState.filterGroups,
            onSeeAllClick = remember(navigator) { FilterGroupNavigateAction(navigator) },
            onFilterClick = FilterClickReference(model)
        )
    }
}

@Destination
@Composable
fun GroupFilterSheet(
    model: PlpViewModel = hiltViewModel(),
    groupName: String
) {
    val state by model.uiState.collectAsState()
    val loadedState = state as? PlpUiState
    if (loadedState != null) {
        // first throws NoSuchElementException when no loaded group has exactly this name, so
        // groupName must match an existing group; with duplicate names the earliest one wins.
        val group = loadedState.filterGroups.first { it.name == groupName }
        FilterGroupSheet(
            group = group,
            onFilterClick = PlpFilterClickReference(model)
        )
    }
}

@Composable
fun FilterGroupSheet(
    group: FilterGroup,
    onFilterClick: (Filter) -> Unit
) {
    LazyColumn {
        // One row per filter in the group, and each row is also given the group itself.
        items(group.filters) { filter ->
            FilterItem(
                filter = filter,
                group = group,
                onFilterClick = onFilterClick
            )
        }
    }
}

@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@Composable
fun FilterNavHost(viewModel: PlpViewModel) {
    val engine = rememberAnimatedNavHostEngine()
    val navController = engine.rememberNavController()
    // Starts as null before the controller emits an entry, so the first frame shows the top-level
    // title.
    val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val groupName = currentEntry?.arguments?.getString("groupName")
    // Inside a group the group's name is the title, at the top level the generic filter title.
    val title = groupName ?: stringResource(R.string.filter)
    // The back button appears only inside a group and pops one entry to return to the group list.
    NavHostWrapper(
        title = title,
        showBackButton = groupName != null,
        onBackClick = { navController.popBackStack() }
    ) {
        // dependency(viewModel) shares this single view model with every destination.
        DestinationsNavHost(
            navGraph = NavGraphs.root,
            engine = engine,
            navController = navController,
            dependenciesContainerBuilder = { dependency(viewModel) },
            manualComposableCallsBuilder = DestinationsNavGraphBuilder
        )
    }
}

@Composable
fun PlpBottomSheetsHost(viewModel: PlpViewModel) {
    FilterNavHost(viewModel)
}
