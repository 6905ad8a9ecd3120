package uk.co.ralvavio.nbrownapp.screens.freeFormat

/**
 * Refreshes the product tiles with the fragment's product tile model mapper.
 */
class FreeFormatTileRefresher(val fragment: FreeFormatFragment) : () -> Unit {
    override operator fun invoke() {
        // The mapper is read from the fragment on every call.
        fragment.viewModel.fetchHomeFeed(fragment.contextHelper)
    }
}
