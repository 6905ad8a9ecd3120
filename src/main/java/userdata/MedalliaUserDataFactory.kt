/*
 * Builds a MedalliaUserDataObject from the login helper's current session state, copying account
 * flags and deriving an age from the birth date; any exception is logged and leaves the result
 * null, so callers never get a partly built object.
 */
package userdata

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import app.content.model.AnalyticsErrorLogger

import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2

class MedalliaUserDataFactory(val loginUserHelper: LoginHelper2 = LoginHelper2.getInstance()) {

    fun createUserData(): MedalliaUserDataObject? {

        var userData: MedalliaUserDataObject? = null

        try {

            val data = loginUserHelper.sessionState.value

            if (data != null) {

                val accountRef = data.accountRef
                val gender = data.gender
                // Inverts the credit flag; a null flag stays null rather than becoming true or
                // false.
                val cashOnlyAccount = data.creditAccount?.not()
                val creditAccount = data.creditAccount
                val loyaltyOptIn = data.loyaltyOptIn


                val previousWebOrderPlaced = data.previousWebOrderPlaced

                val formattedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd")

                // Expects yyyy-MM-dd; a malformed or missing birth date throws here and the whole
                // result becomes null.
                val date = LocalDate.parse(data.dateOfBirth, formattedDate)

                val today = LocalDate.now()
                // Counts whole years only, so someone whose birthday falls later this year gets
                // one less than the calendar-year difference.
                val age = ChronoUnit.YEARS.between(date, today).toInt()
                val formattedDateOfLastOrder = data.dateOfLastOrder.toString()
                val previousOrderPlaced = data.previousOrderPlaced
                val accountTradingTitleId = data.accountTradingTitleId

                userData = MedalliaUserDataObject(

                    accountRef,
                    gender,
                    cashOnlyAccount,
                    creditAccount,
                    loyaltyOptIn,
                    previousWebOrderPlaced,
                    age,
                    formattedDateOfLastOrder,
                    previousOrderPlaced,
                    accountTradingTitleId
                )

            }
        } catch (e: Exception) {

            AnalyticsErrorLogger.logError(e, "ui_sign_in_network_error")

        }

        return userData


    }


}
