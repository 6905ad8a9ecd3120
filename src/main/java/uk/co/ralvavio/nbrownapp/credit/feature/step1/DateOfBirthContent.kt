/*
 * Draws a full-width shaded block with one padded row. The row shows a formatted date of birth at
 * the start and a bold, tappable prompt at the end, and tapping the prompt calls the supplied
 * callback. The instance is invoked as a composable and holds only the date and the callback given
 * at construction.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import uk.co.ralvavio.nbrownapp.credit.feature.R
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

internal class DateOfBirthContent(
    private val dateOfBirth: LocalDate,
    private val onDateOfBirthClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each background color is built from a raw AppColors value through toULong and Color's
        // ULong constructor, so those constants must already hold packed Compose color values.
        Column(
            modifier =
                Modifier
                    .background(
                        Color(AppColors.color13.toULong()),
                        RectangleShape,
                    ).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The pattern zero-pads day and month and spaces the separators, so day 1 of month
                // 2 shows as 01 / 02 followed by the four-digit year.
                Text(
                    text = dateOfBirth.format(DateTimeFormatter.ofPattern("dd / MM / yyyy")),
                    fontSize = TextSizes.fontSize16,
                    lineHeight = 24.sp,
                )

                // The weighted spacer takes all the width left over by the two texts, which pushes
                // the prompt to the row's far end.
                Spacer(modifier = Modifier.weight(1f))

                // remember, keyed on onDateOfBirthClick, keeps the same onClick lambda across
                // recompositions until a different callback instance arrives, so clickable is not
                // handed a fresh lambda each time.
                Text(
                    text = stringResource(R.string.not_your_date_of_birth),
                    modifier =
                        Modifier.clickable(
                            onClick =
                                remember(onDateOfBirthClick) {
                                    { onDateOfBirthClick() }
                                },
                        ),
                    color = Color(AppColors.color9.toULong()),
                    fontSize = TextSizes.fontSize16,
                    fontWeight = FontWeight.W800,
                    lineHeight = 24.sp,
                )
            }
        }
    }
}
