/*
 * Holds the current account state in a flow that starts as the guest session. On construction it
 * launches a coroutine in the given scope that writes each state's account reference into the
 * crash reporter's custom keys. A guest session writes an empty string.
 */
package uk.co.ralvavio.nbrownapp.auth.data

import app.errors.CrashReporter
import app.errors.CrashReportingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AccountStateHolder(
    coroutineScope: CoroutineScope,
    crashReportingService: CrashReportingService
) : AuthMarker {

    val accountState = MutableStateFlow<AccountState>(GuestSessionState)

    init {
        // Mirror the current account reference into the crash reports.
        coroutineScope.launch {
            // collectLatest cancels an unfinished block when a newer state arrives, so only the
            // latest reference is written.
            accountState.collectLatest {
                val accountRef = when (it) {
                    is LoggedInAccount -> it.accountRef
                    is GuestSessionState -> ""
                }
                // If the service is not a CrashReporter, this cast throws and fails the collecting
                // coroutine.
                val crashReporter = crashReportingService as CrashReporter
                println("setCustomKey: accountRef, $accountRef")
                crashReporter.crashKeys.setCustomKey("accountRef", accountRef)
            }
        }
    }
}
