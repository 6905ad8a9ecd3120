package x

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Corner size of a fixed [size] in dp.
 */
class DpCornerSize private constructor(
    private val size: Float
) : b_2 {

    /**
     * The primary constructor is private, so instances come only through this one. The marker may
     * be null.
     */
    constructor(size: Float, marker: DefaultConstructorMarker?) : this(size)

    /**
     * shapeSize is ignored. The result depends only on size and density.
     */
    override fun a(density: e1.c_2, shapeSize: Long): Float = density.c0(size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        if (!e1.f_2.b(size, other.size)) return false

        return true
    }

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "CornerSize(size = ${size}.dp)"
}
