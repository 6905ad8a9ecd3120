package brand

/** The running build's brand, version and debug/test mode. */
interface BuildConfigService {
    val brand: Brand

    /** The brand's code, as the back end's brand header and parameter take it. */
    fun brand(): String = brand.brandCode

    val isDebug: Boolean

    val isDebugEnabled: Boolean
        get() = isDebug

    /** Test builds talk to the test environment. */
    val isTestMode: Boolean
        get() = isDebug

    val appName: String

    val appVersion: String

    fun getBuildFlavour(): String = brand.displayName
}
