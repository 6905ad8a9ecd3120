package brand

/** What the build was made with: a debug build or not, and its version. */
data class BuildConfigValues(
    val debug: Boolean,
    val versionName: String,
    val versionCode: Int,
)
