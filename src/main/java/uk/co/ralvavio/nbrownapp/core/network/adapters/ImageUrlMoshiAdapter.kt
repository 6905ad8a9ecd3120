/*
 * Builds ImageUrl values from image paths in JSON by pairing each path with a per-brand base URL
 * read from remote config. Whether debug is enabled, and which environment is selected, decide the
 * config map key; the brand key then picks one BaseImageUrlConfig from that map. Writing emits
 * only the path.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import app.di.ImageUrl
import remoteconfig.RemoteConfigServiceImpl
import app.config2.AppConfig
import app.config2.AppEnvironment
import app.config2.DebugConfigService
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import config.ConfigServices
import remoteconfig.RemoteConfigService

class ImageUrlMoshiAdapter constructor(
    buildConfigService: BuildConfigService,
    debugConfigService: DebugConfigService,
    remoteConfigService: RemoteConfigService
) : ConfigServices(buildConfigService, debugConfigService, remoteConfigService) {

    @FromJson
    fun fromJson(path: String): ImageUrl {
        // The casts require these concrete implementations; any other implementation throws
        // ClassCastException.
        val buildConfigImpl = buildConfigService as BuildConfigServiceImpl
        // Debug builds may read the image server config of another environment
        val mapKey = if (buildConfigImpl.debugEnabled) {
            when ((debugConfigService as AppConfig).environment) {
                AppEnvironment.TEST -> "configUrls_test"
                AppEnvironment.PREPROD -> "configUrls_preprod"
                else -> "configUrls"
            }
        } else {
            "configUrls"
        }
        val type = Types.newParameterizedType(Map::class.java, String::class.java, BaseImageUrlConfig::class.java)
        val map = (remoteConfigService as RemoteConfigServiceImpl).getConfig<Map<String, BaseImageUrlConfig>>(mapKey, type)
        // A missing map, or a brand absent from it, gives an empty base.
        val baseImageUrl =
            (map?.getOrDefault(buildConfigImpl.brandKey(), BaseImageUrlConfig("")) ?: BaseImageUrlConfig(""))

        // A base of "images/" becomes "images", and a path of "a/b/c.jpg" keeps only "c.jpg".
        return ImageUrl(
            baseImageUrl.baseImageUrl.trimEnd('/'),
            path.substringAfterLast('/').replace("plp_full_width_1/", "").replace("mobile_huge_x3/", "")
        )
    }

    @ToJson
    fun toJson(imageUrl: ImageUrl): String = imageUrl.path

    @ToJson
    fun toJson(paths: List<ImageUrl>): List<String> = paths.map { toJson(it) }

    /**
     * Each element repeats the remote config lookup.
     */
    @FromJson
    fun fromJson(paths: List<String>): List<ImageUrl> = paths.map { fromJson(it) }
}
