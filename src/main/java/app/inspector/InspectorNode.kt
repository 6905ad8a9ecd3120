/*
 * Base of an inspection tree. Each node carries a target, bounds, data and child nodes, and
 * subclasses set the name, location and extra.
 */
package app.inspector

import androidx.compose.ui.unit.IntRect

sealed class InspectorNode constructor(
    val target: Any?,
    val name: String?,
    val location: SourceLocation?,
    val extra: Any?,
    val bounds: IntRect,
    val data: Collection<Any?>,
    val children: Collection<InspectorNode>,
    inspectable: Boolean
)
