/*
 * Builds AddressesUiState values from a home address and a move-in month and year, then reads the
 * derived startDateWithinTwoYears, isComplete and dateError. All dates are taken relative to
 * YearMonth.now(), so the cases hold whenever the tests run.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.ralvavio.nbrownapp.utils.Address

/** Step one's address rules: when a previous address is needed, and which move-in dates are refused. */
class AddressesUiStateTest {
    private val home = Address(addressLine1 = "Market Street", town = "Manchester", postcode = "M1 1AA")

    /**
     * Month and year both come from one YearMonth, so they always form a real month.
     */
    private fun movedIn(at: YearMonth) = AddressesUiState(homeAddress = home, startMonth = at.month, startYear = Year.of(at.year))

    @Test
    fun aMoveWithinTwoYearsNeedsThePreviousAddress() {
        // A move one year ago falls inside two years, so the state stays incomplete until a
        // previous address is added. A move five years ago needs none.
        val recent = movedIn(YearMonth.now().minusYears(1))
        assertTrue(recent.startDateWithinTwoYears)
        assertFalse(recent.isComplete)
        assertTrue(recent.copy(previousAddress = home.copy(addressLine1 = "Oak Road")).isComplete)
        assertTrue(movedIn(YearMonth.now().minusYears(5)).isComplete)
    }

    @Test
    fun futureAndTooOldMoveInDatesAreRefused() {
        val future = movedIn(YearMonth.now().plusMonths(1))
        assertEquals(DateValidationError.DATE_IN_FUTURE, future.dateError)
        assertFalse(future.isComplete)
        // Seventy-one years back is past the seventy-year limit.
        assertEquals(DateValidationError.DATE_MORE_THAN_70_YEARS_AGO, movedIn(YearMonth.now().minusYears(71)).dateError)
        // A month with no year leaves the state incomplete.
        assertFalse(AddressesUiState(homeAddress = home, startMonth = YearMonth.now().month).isComplete)
    }
}
