package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.time.LocalDate

/**
 * Passes the date and click callback to DateOfBirthField. Neither invoke parameter is read.
 */
private class DateOfBirthContentWrapper(
    private val dateOfBirth: LocalDate,
    private val onDateOfBirthClick: () -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    @Suppress("ComposableFunInvocation", "WeirdInvocation", "ComposableNaming")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        DateOfBirthField(
            dateOfBirth = dateOfBirth,
            onDateOfBirthClick = onDateOfBirthClick,
        )
    }
}
