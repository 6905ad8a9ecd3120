/*
 * Sets the environment, backend target and feature flag once at construction from the build's
 * test-mode setting. environment and bffEnvironment are var, so they can be reassigned later,
 * while featureFlag stays fixed.
 */
package app.config2

import brand.BuildConfigService

class AppConfig(buildConfigService: BuildConfigService) : DebugConfigService {

    override var environment: AppEnvironment = if (buildConfigService.isTestMode) {
        AppEnvironment.TEST
    } else {
        AppEnvironment.LIVE
    }

    override var bffEnvironment = if (buildConfigService.isTestMode) {
        BffTarget.T9_BFFQA
    } else {
        BffTarget.PROD_BFFPROD
    }

    override val featureFlag = if (buildConfigService.isTestMode) {
        Confirmation.YES
    } else {
        Confirmation.NO
    }
}
