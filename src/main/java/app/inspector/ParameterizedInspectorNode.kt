package app.inspector

import androidx.compose.ui.unit.IntRect

/**
 * Unlike LayoutNodeInfo, name, location, extra and inspectable come from the caller.
 */
class ParameterizedInspectorNode(
    target: Any?,
    name: String?,
    bounds: IntRect,
    location: SourceLocation?,
    extra: Any?,
    parameters: List<ParameterInformation>,
    data: Collection<Any?>,
    children: Collection<InspectorNode>,
    inspectable: Boolean
) : InspectorNode(
    target = target,
    name = name,
    location = location,
    extra = extra,
    bounds = bounds,
    data = data,
    children = children,
    inspectable = inspectable
)
