/*
 * Bundles the build-time, debug and remote configuration services for subclasses to share.
 */
package config

import app.config2.DebugConfigService
import remoteconfig.RemoteConfigService
import brand.BuildConfigService

abstract class ConfigServices(
    val buildConfigService: BuildConfigService,
    val debugConfigService: DebugConfigService,
    val remoteConfigService: RemoteConfigService,
)
