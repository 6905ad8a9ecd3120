package x

/**
 * Corner size that is always zero.
 */
class ZeroCornerSize : b_2 {
    /**
     * Always 0, whatever the density or shape size.
     */
    override fun a(density: e1.c_2, shapeSize: Long): Float = 0f

    override fun toString(): String = "ZeroCornerSize"
}
