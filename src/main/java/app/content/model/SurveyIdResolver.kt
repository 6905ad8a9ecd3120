/*
 * Picks a survey intercept id for the running brand when the object is built. The id comes from a
 * JSON string in Firebase Remote Config, read under a separate key on debug builds. The JSON is
 * parsed with the shared Gson instance, and the brand alias selects one per-brand entry. If no
 * entry applies, a default ids object is used. The result is stored once as text in surveyId.
 */
package app.content.model

import brand.Brand
import app.brand.BrandHelper
import app.brand.BrandHolder
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

/**
 * Resolves the Medallia survey id for the current brand from the remote config value.
 * A brand without an entry falls back to the default [MedalliaIds].
 */
class SurveyIdResolver(firebaseRepository: RemoteConfigRepository) {
    /**
     * Only the init block below changes this value, and it always overwrites it, so "0" is never
     * seen after construction.
     */
    var surveyId: String = "0"
        private set

    init {
        val firebaseRemoteConfig = firebaseRepository.remoteConfig
        // Debug builds read a separate config key, so test ids can differ from release ids without
        // code changes.
        val medalliaJson =
            if (DevFlags.isDebugBuild) {
                firebaseRemoteConfig.getString("medalliaSurveyIds_debug")
            } else {
                firebaseRemoteConfig.getString("medalliaSurveyIds")
            }
        // Gson returns null for an empty config string, and the safe calls below carry that null
        // through to the default ids.
        val medalliaConfig = GsonProvider.getGson().fromJson(medalliaJson, MedalliaConfig::class.java)
        val medalliaIds: MedalliaIds? =
            when (BrandHelper.getBrandAlias(BrandHelper.getCurrentBrandCode())) {
                Brand.JDWILLIAMS.brandAlias -> medalliaConfig?.android?.alderBrand
                Brand.SIMPLYBE.brandAlias -> medalliaConfig?.android?.birchBrand
                Brand.JACAMO.brandAlias -> medalliaConfig?.android?.cedarBrand
                Brand.FASHIONWORLD.brandAlias -> medalliaConfig?.android?.hazelBrand
                Brand.AMBROSEWILSON.brandAlias -> medalliaConfig?.android?.larchBrand
                Brand.HOMEESSENTIALS.brandAlias -> medalliaConfig?.android?.mapleBrand
                Brand.OXENDALES.brandAlias -> medalliaConfig?.android?.rowanBrand
                else -> MedalliaIds()
            }

        // The null case from a known brand is replaced by the same default, so both paths end with
        // an interceptId that is stored as text.
        surveyId = (medalliaIds ?: MedalliaIds()).interceptId.toString()
    }
}
