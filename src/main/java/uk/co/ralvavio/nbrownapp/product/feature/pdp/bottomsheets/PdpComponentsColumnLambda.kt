package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

import androidx.compose.runtime.Composable

// Composable content that renders the given components as a column.
fun PdpComponentsColumnLambda(pdpComponents: List<PdpComponent>): @Composable () -> Unit = {
    PdpComponentsColumn(pdpComponents)
}
