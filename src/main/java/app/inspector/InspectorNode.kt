package app.inspector

import app.geometry.Bounds

/**
 * Sealed, so every subclass sits in this package and module.
 */
sealed class InspectorNode constructor(
    val target: Any?,
    val name: String?,
    val type: AddressOperation?,
    val extra: Any?,
    val bounds: Bounds,
    val data: Collection<Any?>,
    val children: Collection<InspectorNode>,
    inspectable: Boolean
)
