package uk.co.ralvavio.nbrownapp.wishlist.data

import uk.co.ralvavio.nbrownapp.auth.data.AccountState
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAccount

/**
 * Predicate matching account states that are a [LoggedInAccount].
 */
internal class IsSignedInContinuation {

    /**
     * Any state other than LoggedInAccount returns false.
     */
    suspend operator fun invoke(accountState: AccountState) = accountState is LoggedInAccount
}
