package brand

/**
 * The build's values for one brand. Callers read the brand's names through config, buildConfig,
 * brandConfig and appConfig, which are this same object.
 */
class BuildConfigServiceImpl(
    override val brand: Brand,
    private val values: BuildConfigValues,
) : BuildConfigService {

    override val isDebug: Boolean
        get() = values.debug

    val debugEnabled: Boolean
        get() = values.debug

    override val appName: String
        get() = brand.displayName

    override val appVersion: String
        get() = values.versionName

    val config get() = this
    val buildConfig get() = this
    val brandConfig get() = this
    val appConfig get() = this

    fun brandName(): String = brand.displayName

    fun version(): String = values.versionName

    fun creditAccountTitle(): String = brand.creditAccountTitle

    /** Key of this brand's entries in the per-brand config maps. */
    fun brandKey(): String = brand.brandName

    fun configKey(): String = brand.brandName
}
