package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

/**
 * Calls a different b_2 member from the non-preview scaffold wrapper.
 */
@Composable
fun BottomSheetScaffoldWrapperPreview() {
    b_2.O()
}
