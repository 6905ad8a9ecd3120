package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

/**
 * Same body as BottomSheetScaffoldContent, but needs no ColumnScope receiver.
 */
@Composable
fun BottomSheetScaffoldWrapper() {
    b_2.L()
}
