package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * The cart load a sign-in asks for (SyncCartCoroutine) while the bag has not been synced to the native cart yet: the
 * native cart is fetched (anonymously only for a guest), every product is refreshed, and the bag held on the device is
 * synced into it (CartFetchCallback's filter step).
 */
fun CartRepository.loadCartData(callback: ResultCallback, includePreview: Boolean, includeRecommended: Boolean, isGuest: Boolean) =
    BaseCartRepository.loadBag(this, callback, includePreview, includeRecommended, requireNativeSync = true, allowAnonymousUser = isGuest)
