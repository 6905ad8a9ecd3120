/*
 * Renders Step2Title alone, with no scaffold or sheet state of its own.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.Step2Title

@Composable
fun BottomSheetScaffoldWrapper() {
    Step2Title()
}
