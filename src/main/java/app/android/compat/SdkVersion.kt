package app.android.compat

/**
 * Returns `android.os.Build.VERSION.SDK_INT` iff positive, the runtime SDK number of this Android
 * device (API 28, Android 9.0 == 28, etc.), using reflection.
 */
internal object SdkVersion {
	public val sdkInt: Int? = run {
		val myApi = runCatching {
			val clazz = Class.forName("android.os.Build\$VERSION")
			clazz.getField("SDK_INT").get(null) as? Int
		}.getOrNull()

		// Null when the lookup fails, e.g. off Android, or reports zero or less.
		myApi?.takeIf { it > 0 }
	}
}
