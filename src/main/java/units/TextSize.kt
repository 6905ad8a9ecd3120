package units

import androidx.compose.ui.unit.TextUnit

/** The size a button gives its title. */
typealias TextSize = TextUnit
