package uk.co.ralvavio.nbrownapp.utils

import androidx.compose.ui.Modifier

/** Scrolls the field into view when it takes focus, [yOffset] dp further down. */
fun Modifier.bringIntoViewWithOffset(yOffset: Float = 0f): Modifier = bringIntoViewModifier(yOffset)
