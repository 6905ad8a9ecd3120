package uk.co.ralvavio.nbrownapp.credit.feature.bottomsheet

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.EmptyResultBackNavigator
import kotlinx.coroutines.flow.internal.q

@Composable
internal fun DateOfBirthBottomSheetPreview() {
    // An empty navigator lets the preview render without a real navigation host.
    q(resultBackNavigator = EmptyResultBackNavigator<Boolean>())
}
