/*
 * Shows the product list screen. PlpNavHost places a navigation controller built on a
 * BottomSheetNavigator inside ModalBottomSheetLayout, so the sort and filter destinations open as
 * modal sheets over the list. The view-model PlpScreen collects uiState and the search term as
 * Compose state and turns view model actions into callbacks for PlpScreenContent. The stateless
 * overload lays these out in a Scaffold with the top bar and the grid content. PlpLoadedContent
 * owns pagination: a derived state watches how close the grid is to its end, and a LaunchedEffect
 * runs the trigger against the shared loading flow.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import composables.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.product.feature.plp.components.SortFilterRow
import uk.co.ralvavio.nbrownapp.ui.components.DrawableIds
import uk.co.ralvavio.nbrownapp.ui.components.StringIds
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes
import uk.co.ralvavio.nbrownapp.utils.Sku7

// The product list's screen composables, written from their callers (PlpFragment, PlpScreenContentLambda,
// PlpScreenContent, PlpProductGridContent, PlpTopBarContent, PlpFullRowItem).

/** The fragment's content: the list's nav graph (screen, sort and filter sheets) in a bottom-sheet layout. */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun PlpNavHost(viewModel: PlpViewModel) {
    // The theme wraps the sheet layout as well, so sheet destinations get the same theme as the
    // list.
    AppTheme {
        // Starts hidden. skipHalfExpanded makes a sheet go straight between hidden and fully
        // expanded.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // Remembered without keys, so the navigator stays bound to this one sheetState. The same
        // instance must go to rememberNavController and ModalBottomSheetLayout for sheet
        // destinations to show.
        val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
        val navController = rememberNavController(bottomSheetNavigator)
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = Modifier.fillMaxSize(),
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        ) {
            // The nav host content is built and invoked inside the layout, so every screen
            // destination sits beneath the sheet.
            PlpNavHostContentLambda(navController, viewModel)()
        }
    }
}

/** The screen over the view model: its state, title and next page, with the view model's actions. */
@Composable
fun PlpScreen(viewModel: PlpViewModel, onSortTabClick: () -> Unit, onFilterTabClick: () -> Unit) {
    // collectAsState recomposes this screen on each new state from the view model.
    val uiState by viewModel.uiState.collectAsState()
    val plpTitle by viewModel.searchTermFlow.collectAsState()
    // Null when there is no dispatcher owner, and then the back click does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // canPaginate is a plain read of searchResponse, not collected state, so it is re-evaluated
    // only when this screen recomposes for another reason, such as a new uiState. onPagination is
    // remembered per view model, so the same function instance is passed across recompositions.
    PlpScreenContent(
        uiState = uiState,
        plpTitle = plpTitle,
        canPaginate = viewModel.searchResponse?.nextPageUrl != null,
        isLoadingMoreProductsFlow = viewModel.isLoadingMoreFlow,
        onPagination = remember(viewModel) { OnPaginationFunction(viewModel) },
        onBackClick = { dispatcher?.onBackPressed() },
        onAccountClick = AccountClickFunction(viewModel),
        onProductClick = ProductClickLambda(viewModel),
        onAddToWishlist = AddToWishlistFunction(viewModel),
        onRemoveFromWishlist = RemoveFromWishlistFunction(viewModel),
        onPromoTermsApplyClick = PromoTermsApplyFunction(viewModel),
        onPromoCopyCodeClick = PromoCopyCodeClickReference(viewModel),
        onSortTabClick = SortTabClickLambda(viewModel, onSortTabClick),
        onFilterTabClick = FilterTabClickAction(viewModel, onFilterTabClick),
        changed = 0,
        changed1 = 0,
    )()
}

/**
 * A stateless overload under the same name, told apart by its parameters. It takes ready values
 * and callbacks instead of the view model.
 */
@Composable
internal fun PlpScreen(
    uiState: PlpStateBase,
    plpTitle: String,
    canPaginate: Boolean,
    isLoadingMoreProductsFlow: MutableStateFlow<Boolean>,
    onPagination: () -> Unit,
    onBackClick: () -> Unit,
    onAccountClick: () -> Unit,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Sku7) -> Unit,
    onRemoveFromWishlist: (Sku7) -> Unit,
    onPromoTermsApplyClick: (String) -> Unit,
    onPromoCopyCodeClick: (String) -> Unit,
    onSortTabClick: () -> Unit,
    onFilterTabClick: () -> Unit,
) {
    // The Scaffold's inner padding goes to the grid content, so the first row is not drawn under
    // the top bar.
    Scaffold(topBar = { PlpTopBarContent(plpTitle, onBackClick, onAccountClick, 0)() }) { padding ->
        PlpProductGridContent(
            uiState, canPaginate, isLoadingMoreProductsFlow, onPagination, onProductClick, onAddToWishlist,
            onRemoveFromWishlist, onPromoTermsApplyClick, onPromoCopyCodeClick, onSortTabClick, onFilterTabClick, 0, 0,
        )(padding)
    }
}

/** The top bar: back, the list's title, and the account icon. */
@Composable
internal fun FixedPlpTopBar(plpTitle: String, onBackClick: () -> Unit, onAccountClick: () -> Unit) {
    // The title is limited to one line, so a long search term or page title is cut off.
    TopAppBar(
        title = { Text(plpTitle, fontSize = TextSizes.fontSize18, maxLines = 1) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(DrawableIds.ic_action_back), stringResource(StringIds.back))
            }
        },
        actions = { IconButton(onClick = onAccountClick) { AccountIconContent.instance() } },
        backgroundColor = Color(AppColors.color2.toULong()),
    )
}

@Composable
internal fun PlpLoadingState() {
    // The 48 dp top padding keeps the spinner clear of the top of the content area.
    CircularProgressIndicator(modifier = Modifier.padding(top = 48.dp))
}

/** The sort and filter bar above a two-column grid of tiles; the next page loads near the grid's end. */
@Composable
internal fun PlpLoadedContent(
    state: PlpUiState,
    canPaginate: Boolean,
    isLoadingMoreProductsFlow: MutableStateFlow<Boolean>,
    onPagination: () -> Unit,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Sku7) -> Unit,
    onRemoveFromWishlist: (Sku7) -> Unit,
    onPromoTermsApplyClick: (String) -> Unit,
    onPromoCopyCodeClick: (String) -> Unit,
    onSortTabClick: () -> Unit,
    onFilterTabClick: () -> Unit,
) {
    // Holds the grid's scroll position and layout info, which both the pagination check and the
    // grid use.
    val gridState = rememberLazyGridState()
    // This collected value drives only the footer spinner below the grid.
    val isLoadingMore by isLoadingMoreProductsFlow.collectAsState()
    // Keyed on canPaginate because that value is captured as a plain Boolean, so a change to it
    // rebuilds the derived state. isLoadingMoreProductsFlow.value is a StateFlow read, not
    // snapshot state, so it is re-read only when the grid layout changes.
    val shouldStartPaginate = remember(canPaginate) {
        derivedStateOf {
            // The last visible index is -1 when no item is laid out.
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // Pagination starts within four items of the end. With 20 grid items, a last visible
            // index of 16 passes (16 >= 16), while 15 does not. totalItemsCount counts every grid
            // item the content lambda adds, not only products.
            canPaginate && !isLoadingMoreProductsFlow.value && last >= gridState.layoutInfo.totalItemsCount - 4
        }
    }
    // The flag stays true while the grid's end is on screen; the grid's item count changes as each page lands and is
    // laid out, so with the end still in view the next page loads then.
    val laidOutItems = remember { derivedStateOf { gridState.layoutInfo.totalItemsCount } }
    // A change to either key cancels the running trigger coroutine and starts a fresh one.
    LaunchedEffect(shouldStartPaginate.value, laidOutItems.value) {
        PaginationTriggerCoroutine(shouldStartPaginate, isLoadingMoreProductsFlow, onPagination)()
    }
    Column(Modifier.fillMaxSize()) {
        // The sort and filter bar is shown even when there are no results, so filters can still be
        // changed.
        SortFilterRow(onSortTabClick, 0, onFilterTabClick)
        if (state.plpList.isEmpty()) {
            PlpNoResultsContent()
            // return@Column ends the column's content early, so neither the grid nor the loading
            // footer is composed for an empty list.
            return@Column
        }
        // ITEMS_PER_ROW goes both to GridCells.Fixed and to the content lambda, so the column
        // count and the row layout of the content agree.
        LazyVerticalGrid(
            columns = GridCells.Fixed(ITEMS_PER_ROW),
            state = gridState,
            contentPadding = PaddingValues(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = ProductGridContentLambda(
                state, ITEMS_PER_ROW, canPaginate, onProductClick, onAddToWishlist, onRemoveFromWishlist, 0,
                onPromoTermsApplyClick, onPromoCopyCodeClick,
            ),
        )
        // The spinner sits below the grid inside the Column, not as a grid item, so it does not
        // change totalItemsCount.
        if (isLoadingMore) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

@Composable
internal fun PlpNoResultsContent() {
    Text(
        stringResource(uk.co.ralvavio.nbrownapp.R.string.sorry_we_couldn_t_find_anything_for),
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        textAlign = TextAlign.Center,
        fontSize = TextSizes.fontSize16,
    )
}

/** The row after the last page: nothing more to load. */
@Composable
internal fun PlpListEnd() {
    // color5 sets this end-of-list note apart from the product tiles.
    Text(
        stringResource(app.navigation.StringIds.no_more_items),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center,
        color = Color(AppColors.color5.toULong()),
    )
}

/**
 * Changing this changes both the grid's column count and what the content lambda is told per row.
 */
private const val ITEMS_PER_ROW = 2
