package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.b_2

// Sheet content of the bottom sheet scaffold
@Composable
fun ColumnScope.BottomSheetScaffoldContent() {
    // Being a ColumnScope extension, this can only be called inside a column scope.
    b_2.L()
}
