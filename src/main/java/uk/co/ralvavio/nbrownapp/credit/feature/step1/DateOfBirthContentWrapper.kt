/*
 * Lets a caller render the date-of-birth field by invoking an instance as a composable, with the
 * date and callback fixed at construction.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.LocalDate

/**
 * Passes the date and click callback to DateOfBirthField.
 */
internal class DateOfBirthContentWrapper(
    private val dateOfBirth: LocalDate,
    private val onDateOfBirthClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DateOfBirthField(
            dateOfBirth = dateOfBirth,
            onDateOfBirthClick = onDateOfBirthClick,
        )
    }
}
