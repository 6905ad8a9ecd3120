package app.inspector

import androidx.compose.ui.layout.ModifierInfo
import androidx.compose.ui.unit.IntRect

/**
 * Never has a name, location or extra, and is never inspectable.
 */
class LayoutNodeInfo(
    target: Any?,
    val node: Any,
    bounds: IntRect,
    data: Collection<Any?>,
    modifierInfo: List<ModifierInfo>,
    children: Collection<InspectorNode>
) : InspectorNode(
    target = target,
    name = null,
    location = null,
    extra = null,
    bounds = bounds,
    data = data,
    children = children,
    inspectable = false
)
