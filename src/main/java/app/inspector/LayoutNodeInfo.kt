package app.inspector

import androidx.compose.ui.layout.u1_2
import app.geometry.Bounds

/**
 * Never has a name, type or extra, and is never inspectable.
 */
class LayoutNodeInfo(
    target: Any?,
    val node: Any,
    bounds: Bounds,
    data: Collection<Any?>,
    modifierInfo: List<u1_2>,
    children: Collection<InspectorNode>
) : InspectorNode(
    target = target,
    name = null,
    type = null,
    extra = null,
    bounds = bounds,
    data = data,
    children = children,
    inspectable = false
)
