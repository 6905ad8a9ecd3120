package uk.co.ralvavio.nbrownapp.wishlist.data

import kotlinx.coroutines.flow.filter

/**
 * Collects the account states matching [IsSignedInContinuation] into an [AuthEventHandler].
 */
internal class ObserveWishlistContinuation(
    private val repository: WishlistRepositoryImpl
) {

    /**
     * Returns only when accountState completes, and each matching state goes to AuthEventHandler.
     */
    suspend operator fun invoke() {
        repository.authRepo.accountState
            .filter(IsSignedInContinuation()::invoke)
            .collect(AuthEventHandler(repository))
    }
}
