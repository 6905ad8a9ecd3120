/*
 * Two WishlistScreen overloads. The first reads the view model's state flow as Compose state and
 * passes it to WishlistContent, along with the message flow and handlers built from the view model
 * and the activity's WishlistActions. The second takes the state and handlers as parameters, sends
 * messages to the snackbars of the scaffold state it frames the body with, and lets
 * WishlistBodyContent choose the body. WishlistItemCard draws one saved item and reports taps
 * through its handlers.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import actions.WishlistActions
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.DeleteItemAction
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.ItemClickAction
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.MoveToBagAction
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.VariantSelectorContent

/** The wishlist screen bound to its view model, which comes from the activity's (Hilt) view model factory. */
@Composable
fun WishlistScreen(
    viewModel: WishlistViewModel = viewModel(factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory),
) {
    // collectAsState without an initial value exists only for StateFlow, so the first frame shows
    // the flow's current value and each later emission recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    // The screen must sit directly in an activity that implements WishlistActions, as the default
    // view model also assumes a ComponentActivity; any other context fails these casts.
    val actions = LocalContext.current as WishlistActions
    // Handlers are positional, so their order must follow WishlistContent's parameters; the empty
    // lambda fills one slot with a handler that does nothing.
    WishlistContent(uiState, viewModel.messages, OpenProductAction(actions), SkuChangeHandler(viewModel),
        AddSelectedVariantAction(viewModel, actions), SkuActionLambda(viewModel), NavigateToZenriMexFunction(actions), { },
        NavigateToShopFunction(actions), NavigateToBagFunction(actions))
}

/** The screen's frame (WishlistScaffold) holding the body (WishlistBodyContent) picked by the type of [uiState]; saved items are a scrolling column of cards. */
@Composable
fun WishlistScreen(
    uiState: WishlistState,
    messages: Flow<WishlistEvent>,
    onWishlistItemClick: (WishlistItem) -> Unit,
    onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    onDeleteWishlistItemClick: (WishlistItem) -> Unit,
    onZenriMexItemClick: (Int) -> Unit,
    onGetMoreStyleInspirationClick: () -> Unit,
    onStartShoppingClick: () -> Unit,
    onViewBagClick: () -> Unit,
) {
    // Remembered so the same snackbar host survives recomposition; it is shared below between the
    // message observer and the frame.
    val scaffoldState = rememberScaffoldState()
    messages.observeAndDisplaySnackbars(scaffoldState, onViewBagClick)
    WishlistScaffold(scaffoldState = scaffoldState, content = {
        // The scaffold has padded its body already.
        WishlistBodyContent(uiState, onWishlistItemClick, onWishlistItemOptionSelected, onMoveWishlistItemToBagClick,
            onDeleteWishlistItemClick, onZenriMexItemClick, onGetMoreStyleInspirationClick, onStartShoppingClick)(PaddingValues())
    })
}

/** One saved item: its name and prices (opens the product), its colour and size, then buttons to move it to the bag or delete it. */
@Composable
fun WishlistItemCard(
    item: WishlistItem,
    onWishlistItemClick: (WishlistItem) -> Unit,
    onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    onDeleteWishlistItemClick: (WishlistItem) -> Unit,
) {
    // clickable comes before padding, so the 16dp border is part of the tap area; the buttons and
    // selectors inside take their own taps.
    Column(Modifier.fillMaxWidth().clickable(onClick = ItemClickAction(onWishlistItemClick, item)).padding(16.dp)) {
        Text(item.name)
        Text(item.price)
        // A null badge draws nothing; otherwise the was-price label and the badge text are joined
        // by one space.
        item.badge?.let { Text(stringResource(WishlistStringIds.was_price) + " " + it) }
        if (!item.inStock) Text(stringResource(WishlistStringIds.oos))
        VariantSelectorContent(item.selectedVariant, item.variants, onWishlistItemOptionSelected, Modifier)()
        Row {
            // Disabled while the item is out of stock, so the move handler is reached only for
            // in-stock items; delete stays enabled.
            TextButton(MoveToBagAction(onMoveWishlistItemToBagClick, item), enabled = item.inStock) { Text(stringResource(WishlistStringIds.move_to_bag)) }
            TextButton(DeleteItemAction(onDeleteWishlistItemClick, item)) { Text(stringResource(WishlistStringIds.delete_product)) }
        }
    }
}
