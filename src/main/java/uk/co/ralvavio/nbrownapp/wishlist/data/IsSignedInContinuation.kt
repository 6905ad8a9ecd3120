package uk.co.ralvavio.nbrownapp.wishlist.data

import uk.co.ralvavio.nbrownapp.auth.data.AccountState
import uk.co.ralvavio.nbrownapp.auth.data.GuestSessionState

/**
 * Predicate matching account states that are a [GuestSessionState].
 */
internal class IsSignedInContinuation {

    /**
     * Any state other than GuestSessionState returns false.
     */
    suspend operator fun invoke(accountState: AccountState) = accountState is GuestSessionState
}
