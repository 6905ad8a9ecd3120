package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.Step2Title

// Sheet content of the bottom sheet scaffold
object BottomSheetScaffoldContent {
    // Takes the sheet's ColumnScope, so it can only be the content of a column.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Step2Title()
    }
}
