package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.ApiCartEntry
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that hands no basket preview (null) to [callback].
 */
fun callbackCoroutine(
    callback: (ArrayList<ApiCartEntry>?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    callback(null)
}
