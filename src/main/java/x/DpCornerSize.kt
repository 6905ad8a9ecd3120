/*
 * Fixed corner size in dp, converted to pixels with the given density whatever the shape's size.
 * Equality compares the dp values, and toString gives e.g. "CornerSize(size = 4.0.dp)".
 */
package x

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Corner size of a fixed [size] in dp.
 */
class DpCornerSize private constructor(
    private val size: Float
) : CornerSize {

    /**
     * The marker is ignored; this constructor only delegates to the private one.
     */
    constructor(size: Float, marker: DefaultConstructorMarker?) : this(size)

    override fun toPx(shapeSize: Size, density: Density): Float = with(density) { size.dp.toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        if (size.dp != other.size.dp) return false

        return true
    }

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "CornerSize(size = ${size}.dp)"
}
