package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

/**
 * Same body as BottomSheetScaffoldWrapper, calling the same b_2 member.
 */
@Composable
fun BottomSheetScaffoldPreview() {
    b_2.L()
}
