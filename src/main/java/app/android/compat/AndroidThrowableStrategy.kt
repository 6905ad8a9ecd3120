package app.android.compat

/**
 * Adds suppressed exceptions through `Throwable.addSuppressed` (available only from API 19),
 * falling back to the base implementation on older Android versions.
 */
public open class AndroidThrowableStrategy : gk.b_2() {

	/**
	 * Only levels 1 to 18 use the base version; any higher level calls addSuppressed.
	 */
	final override fun a(cause: Throwable, exception: Throwable): Unit = when (SdkVersion.sdkInt) {
		null -> cause.addSuppressed(exception) // SDK version unknown, assume API >= 19
		in 1..18 -> super.a(cause, exception)
		else -> cause.addSuppressed(exception)
	}
}
