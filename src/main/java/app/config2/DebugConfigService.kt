package app.config2

/**
 * The environment the app talks to, switchable in test builds.
 */
interface DebugConfigService {
    var environment: AppEnvironment
    var bffEnvironment: BffTarget
    val featureFlag: Confirmation
}
