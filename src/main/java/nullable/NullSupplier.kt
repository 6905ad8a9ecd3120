package nullable

/**
 * Function that always returns null.
 */
object NullSupplier : () -> Any? {
    override fun invoke() = null
}
