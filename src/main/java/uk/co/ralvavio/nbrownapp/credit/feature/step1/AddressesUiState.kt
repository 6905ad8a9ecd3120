/*
 * Holds the address step's form values and derives the start date, its validation error, whether a
 * previous address is needed and whether the step is complete; every derived value, including the
 * use of YearMonth.now(), is fixed at construction, so a new copy is needed to refresh them.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month
import java.time.Year
import java.time.YearMonth
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2
import uk.co.ralvavio.nbrownapp.utils.Address

data class AddressesUiState(
    val selectedAddressId: String? = null,
    val homeAddress: Address? = null,
    val startMonth: Month? = null,
    val startYear: Year? = null,
    val previousAddress: Address? = null,
    val previousAddressQuery: String? = null,
    val previousAddressSearchResults: List<AddressSearchResult2>? = null,
    val previousAddressSearchError: AddressLookupMode? = null,
) {
    /**
     * Null unless both month and year are set; MARCH with year 2020 gives 2020-03.
     */
    private val yearMonth: YearMonth? =
        if (startMonth != null && startYear != null) YearMonth.of(
            startYear.value,
            startMonth
        ) else null

    /**
     * A future month wins over the 70-year check, and a month exactly 70 years back passes because
     * isBefore is strict.
     */
    val dateError: DateValidationError? =
        if (yearMonth != null && yearMonth.isAfter(YearMonth.now())) {
            DateValidationError.DATE_IN_FUTURE
        } else if (yearMonth != null && yearMonth.isBefore(YearMonth.now().minusYears(70))) {
            DateValidationError.DATE_MORE_THAN_70_YEARS_AGO
        } else {
            null
        }

    /**
     * A date exactly two years back counts as outside the window.
     */
    val startDateWithinTwoYears: Boolean =
        (yearMonth != null && yearMonth.isAfter(YearMonth.now().minusYears(2)))
                && dateError == null

    // A previous address is only required when the start date lies within the last two years.
    val isComplete =
        !(homeAddress == null ||
                yearMonth == null ||
                (startDateWithinTwoYears && previousAddress == null) ||
                dateError != null)
}
