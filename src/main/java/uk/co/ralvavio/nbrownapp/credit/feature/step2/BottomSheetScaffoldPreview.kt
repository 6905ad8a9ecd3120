package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.Step2Title

/**
 * Same body as BottomSheetScaffoldWrapper, calling the same Step2Title.
 */
@Composable
fun BottomSheetScaffoldPreview() {
    Step2Title()
}
