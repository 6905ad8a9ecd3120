/*
 * Corner size of zero pixels for any shape and density. Equality is by identity, since equals is
 * not overridden.
 */
package x

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Corner size that is always zero.
 */
class ZeroCornerSize : CornerSize {
    override fun toPx(shapeSize: Size, density: Density): Float = 0f

    override fun toString(): String = "ZeroCornerSize"
}
