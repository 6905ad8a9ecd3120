package app.inspector

import androidx.compose.ui.unit.IntRect

/**
 * Unlike LayoutNodeInfo, name, type, extra and inspectable come from the caller.
 */
class ParameterizedInspectorNode(
    target: Any?,
    name: String?,
    bounds: IntRect,
    type: AddressOperation?,
    extra: Any?,
    parameters: List<ParameterInformation>,
    data: Collection<Any?>,
    children: Collection<InspectorNode>,
    inspectable: Boolean
) : InspectorNode(
    target = target,
    name = name,
    type = type,
    extra = extra,
    bounds = bounds,
    data = data,
    children = children,
    inspectable = inspectable
)
