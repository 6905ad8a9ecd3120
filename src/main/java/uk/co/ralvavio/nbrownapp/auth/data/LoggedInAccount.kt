/*
 * Logged-in account state. It keeps only the reference, trading title, birth date, address and a
 * joined name. The flags, statuses and other constructor arguments are accepted but not stored.
 */
package uk.co.ralvavio.nbrownapp.auth.data

import java.time.LocalDate

class LoggedInAccount(
    accountRef: String,
    accountTradingTitleId: String,
    flag1: Boolean,
    flag2: Boolean,
    arrearsStatus: ArrearsStatus,
    loyaltyOptIn: MarketingOptInStatus,
    pAndPStatus: AgreementStatus,
    freePAndPEnd: String,
    flag3: Boolean,
    flag4: Boolean,
    flag5: Boolean,
    flag6: Boolean,
    dateOfBirth: LocalDate,
    firstName: String,
    lastName: String,
    address: Address2
) : AccountState() {
    val accountRef: String = accountRef
    val accountTradingTitle: String = accountTradingTitleId
    val dateOfBirth: LocalDate = dateOfBirth
    val address: Address2 = address
    /**
     * Joined with one space, so "Ann" and "Lee" give "Ann Lee".
     */
    val fullName: String = "$firstName $lastName"

    companion object
}
