package x

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Corner size relative to the size of the shape.
 *
 * @property percent the value of the corner radius relative to the shape's size as a float
 * number between [0..100]
 */
class PercentCornerSize(val percent: Float) : CornerSize {
    init {
        // Values outside 0 to 100 inclusive, and NaN, throw IllegalArgumentException.
        require(percent in 0.0f..100.0f) {
            "The percent should be in the range of [0, 100]"
        }
    }

    override fun toPx(shapeSize: Size, density: Density): Float {
        val dimension = shapeSize.minDimension
        // Example: percent 25 and a dimension of 200 give 50.
        return percent / 100.0f * dimension
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // compareTo treats -0.0 and 0.0 as different. Their hash codes differ too, so equals and
        // hashCode agree.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()

    override fun toString(): String = "CornerSize(size = $percent%)"
}
