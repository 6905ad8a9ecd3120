/*
 * Works out which brand build is running by matching BuildConfig.APPLICATION_ID against each
 * BrandKey package name, with or without ".debug". From that it derives brand code, name, label,
 * alias, slug, tagline, region and currency. It also maps account trading titles to Brand entries
 * and card names. The trading title "STA", which isStaffLogin checks for, stands for the current
 * brand wherever it is resolved. Lookups that find no brand log "BRAND IS NOT RECOGNISED" and
 * return an empty string, except the loyalty name and card prefix, which have their own defaults.
 */
package app.brand

import app.util.holders.AddressRegion
import brand.Brand
import checkout.ServiceDataLayerObject
import logging.Logger
import uk.co.ralvavio.nbrownapp.BuildConfig
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

object BrandHelper {

    /**
     * Only the exact string "STA" is replaced by the current brand code; null and any other value
     * pass through unchanged.
     */
    fun resolveBrand(brand: String?): String? {
        return if (brand == "STA") {
            getCurrentBrandCode()
        } else brand
    }

    /**
     * Only the Oxendales build is IRISH; every other build, including an unrecognised one, is UK.
     */
    fun getRegion(): AddressRegion {
        return if (isOxendales()) {
            AddressRegion.IRISH
        } else {
            AddressRegion.UK
        }
    }

    /**
     * When no application id matches, the current code is "", no BrandKey matches it, and the
     * result is "" after a log.
     */
    fun getBrandName(): String {
        var brand: String? = BrandKey.values().find {
            it.getBrandCode() == getCurrentBrandCode()
        }?.getBrandName()
        if (brand.isNullOrEmpty()) {
            Logger.d("BRAND IS NOT RECOGNISED")
            brand = ""
        }
        return brand
    }

    /**
     * The checks run in a fixed order and the first match wins; getBrandSlug and getBrandTagline
     * repeat the same order.
     */
    fun getCurrentBrandCode(): String {
        var brand: String

        if (isJacamo()) {
            brand = BrandKey.JACAMO.getBrandCode()
        } else if (isSimplybe()) {
            brand = BrandKey.SIMPLYBE.getBrandCode()
        } else if (isJdWilliams()) {
            brand = BrandKey.JDWILLIAMS.getBrandCode()
        } else if (isFashionWorld()) {
            brand = BrandKey.FASHIONWORLD.getBrandCode()
        } else if (isHomeEssentials()) {
            brand = BrandKey.HOMEESSENTIALS.getBrandCode()
        } else if (isAmbroseWilson()) {
            brand = BrandKey.AMBROSEWILSON.getBrandCode()
        } else if (isOxendales()) {
            brand = BrandKey.OXENDALES.getBrandCode()
        } else {
            Logger.d("BRAND IS NOT RECOGNISED")
            brand = ""
        }

        return brand
    }

    /**
     * The brand is resolved first, so "STA" gives the current brand's label. Null or an unknown
     * code gives "".
     */
    fun getBrandLabel(brand: String?): String {
        var brandLabel: String? = BrandKey.values().find {
            it.getBrandCode() == resolveBrand(brand)
        }?.getBrandLabel()
        if (brandLabel.isNullOrEmpty()) {
            Logger.d("BRAND IS NOT RECOGNISED")
            brandLabel = ""
        }
        return brandLabel
    }

    /**
     * As a member extension of the object, callers outside BrandHelper need it as the implicit
     * receiver, for example inside with(BrandHelper).
     */
    fun BrandHelper.getCurrentBrandLabel(): String {
        return getBrandLabel(getCurrentBrandCode())
    }

    /**
     * A non-empty loyalty page title from the repository wins. Otherwise the BrandKey name for the
     * current brand is used, falling back to "Perks". Here resolveBrand changes nothing unless the
     * current code is itself "STA".
     */
    fun BrandHelper.getLoyaltyProgramName(): String {
        val brand = getCurrentBrandCode()
        val pageTitle = RepositoryAccessor.repository.getLoyaltyPage()?.title
        if (!pageTitle.isNullOrEmpty()) return pageTitle
        var brandLabel: String? = BrandKey.values().find {
            it.getBrandCode() == resolveBrand(brand)
        }?.getLoyaltyProgramName()
        if (brandLabel.isNullOrEmpty()) {
            Logger.d("BRAND IS NOT RECOGNISED")
            brandLabel = "Perks"
        }
        return brandLabel
    }

    /**
     * Resolves "STA" like getBrandLabel does, and returns "" for null or unknown codes.
     */
    fun getBrandAlias(brand: String?): String {
        var brandAlias: String? = BrandKey.values().find {
            it.getBrandCode() == resolveBrand(brand)
        }?.getBrandAlias()
        if (brandAlias.isNullOrEmpty()) {
            Logger.d("BRAND IS NOT RECOGNISED")
            brandAlias = ""
        }
        return brandAlias
    }

    fun BrandHelper.getCurrentBrandAlias(): String {
        return getBrandAlias(getCurrentBrandCode())
    }

    /**
     * An explicit brand takes priority over the cart's account trading title. A known card name
     * gets a trailing space, e.g. "PMA" gives "Premier Man ". Null, unknown or empty names give
     * "Credit ".
     */
    fun getCardPrefix(givenBrand: String?): String? {
        val code =
            givenBrand ?: BagUtils.getInstance().cartDetails?.accountTradingTitleId
        val cardName = code?.let { getCardName(it) }
        return if (!cardName.isNullOrEmpty()) "$cardName " else "Credit "
    }

    /**
     * The three fixed titles are matched before any Brand lookup. Among Brand entries, only Jacamo
     * gets " Credit" appended to its creditAccountTitle. "STA" reaches findBrandEnum and maps to
     * the current brand.
     */
    fun getCardName(newTradingTitle: String): String? {
        return when (newTradingTitle) {
            "CCL" -> "Crazy Clearance"
            "PMA" -> "Premier Man"
            "FSP" -> "Marisota"
            else -> {
                when (findBrandEnum(newTradingTitle)) {
                    Brand.JACAMO -> Brand.JACAMO.creditAccountTitle + " Credit"
                    Brand.SIMPLYBE -> Brand.SIMPLYBE.creditAccountTitle
                    Brand.JDWILLIAMS -> Brand.JDWILLIAMS.creditAccountTitle
                    Brand.FASHIONWORLD -> Brand.FASHIONWORLD.creditAccountTitle
                    Brand.HOMEESSENTIALS -> Brand.HOMEESSENTIALS.creditAccountTitle
                    Brand.AMBROSEWILSON -> Brand.AMBROSEWILSON.creditAccountTitle
                    Brand.OXENDALES -> Brand.OXENDALES.creditAccountTitle
                    null -> null
                }
            }
        }
    }

    /**
     * Only the Oxendales build prices in EUR. Every other build uses GBP.
     */
    // Euro prices go with the Irish build, as in getCurrencyCode.
    fun isEuroBrand(): Boolean = isOxendales()

    /**
     * The same Oxendales test as getRegion and isEuroBrand, so region, currency and the euro flag
     * always agree.
     */
    fun getCurrencyCode() : String {
        return if (isOxendales()) {
            "EUR"
        } else {
            "GBP"
        }
    }

    /**
     * Uses the same check order as getCurrentBrandCode, so the slug and code come from the same
     * BrandKey.
     */
    fun getBrandSlug(): String {
        var brand: String

        if (isJacamo()) {
            brand = BrandKey.JACAMO.getBrandSlug()
        } else if (isSimplybe()) {
            brand = BrandKey.SIMPLYBE.getBrandSlug()
        } else if (isJdWilliams()) {
            brand = BrandKey.JDWILLIAMS.getBrandSlug()
        } else if (isFashionWorld()) {
            brand = BrandKey.FASHIONWORLD.getBrandSlug()
        } else if (isHomeEssentials()) {
            brand = BrandKey.HOMEESSENTIALS.getBrandSlug()
        } else if (isAmbroseWilson()) {
            brand = BrandKey.AMBROSEWILSON.getBrandSlug()
        } else if (isOxendales()) {
            brand = BrandKey.OXENDALES.getBrandSlug()
        } else {
            Logger.d("BRAND IS NOT RECOGNISED")
            brand = ""
        }
        return brand
    }

    /**
     * Uses the same check order as getCurrentBrandCode, and returns "" with a log when no build
     * matches.
     */
    fun getBrandTagline(): String {
        var brand: String

        if (isJacamo()) {
            brand = BrandKey.JACAMO.getBrandTagline()
        } else if (isSimplybe()) {
            brand = BrandKey.SIMPLYBE.getBrandTagline()
        } else if (isJdWilliams()) {
            brand = BrandKey.JDWILLIAMS.getBrandTagline()
        } else if (isFashionWorld()) {
            brand = BrandKey.FASHIONWORLD.getBrandTagline()
        } else if (isHomeEssentials()) {
            brand = BrandKey.HOMEESSENTIALS.getBrandTagline()
        } else if (isAmbroseWilson()) {
            brand = BrandKey.AMBROSEWILSON.getBrandTagline()
        } else if (isOxendales()) {
            brand = BrandKey.OXENDALES.getBrandTagline()
        } else {
            Logger.d("BRAND IS NOT RECOGNISED")
            brand = ""
        }
        return brand
    }

    // Brand checks match both the release and the ".debug" application id.
    fun isJacamo(): Boolean {
        return listOf(
            BrandKey.JACAMO.getPackageName(),
            BrandKey.JACAMO.getPackageName() + ".debug"
        ).contains(BuildConfig.APPLICATION_ID)
    }

    fun isSimplybe(): Boolean {
        return listOf(
            BrandKey.SIMPLYBE.getPackageName(),
            BrandKey.SIMPLYBE.getPackageName() + ".debug"
        ).contains(BuildConfig.APPLICATION_ID)
    }

    fun isJdWilliams(): Boolean {
        return listOf(
            BrandKey.JDWILLIAMS.getPackageName(),
            BrandKey.JDWILLIAMS.getPackageName() + ".debug"
        ).contains(BuildConfig.APPLICATION_ID)
    }

    fun isFashionWorld(): Boolean {
        return listOf(
            BrandKey.FASHIONWORLD.getPackageName(),
            BrandKey.FASHIONWORLD.getPackageName() + ".debug"
        ).contains(BuildConfig.APPLICATION_ID)
    }

    fun isHomeEssentials(): Boolean {
        return listOf(
            BrandKey.HOMEESSENTIALS.getPackageName(),
            BrandKey.HOMEESSENTIALS.getPackageName() + ".debug"
        ).contains(BuildConfig.APPLICATION_ID)
    }

    fun isAmbroseWilson(): Boolean {
        return listOf(
            BrandKey.AMBROSEWILSON.getPackageName(),
            BrandKey.AMBROSEWILSON.getPackageName() + ".debug"
        ).contains(BuildConfig.APPLICATION_ID)
    }

    fun isOxendales(): Boolean {
        return listOf(
            BrandKey.OXENDALES.getPackageName(),
            BrandKey.OXENDALES.getPackageName() + ".debug"
        ).contains(BuildConfig.APPLICATION_ID)
    }

    /**
     * Trading titles are compared first. For "STA", the current brand code is compared with each
     * Brand's brandName, so a match there needs BrandKey codes and brandName strings to be equal.
     * Anything else is null.
     */
    fun findBrandEnum(newTradingTitle: String): Brand? {
        return when (newTradingTitle) {
            Brand.JACAMO.tradingTitle -> Brand.JACAMO
            Brand.SIMPLYBE.tradingTitle -> Brand.SIMPLYBE
            Brand.JDWILLIAMS.tradingTitle -> Brand.JDWILLIAMS
            Brand.FASHIONWORLD.tradingTitle -> Brand.FASHIONWORLD
            Brand.HOMEESSENTIALS.tradingTitle -> Brand.HOMEESSENTIALS
            Brand.AMBROSEWILSON.tradingTitle -> Brand.AMBROSEWILSON
            Brand.OXENDALES.tradingTitle -> Brand.OXENDALES
            "STA" -> {
                when (getCurrentBrandCode()) {
                    Brand.JACAMO.brandName -> Brand.JACAMO
                    Brand.SIMPLYBE.brandName -> Brand.SIMPLYBE
                    Brand.JDWILLIAMS.brandName -> Brand.JDWILLIAMS
                    Brand.FASHIONWORLD.brandName -> Brand.FASHIONWORLD
                    Brand.HOMEESSENTIALS.brandName -> Brand.HOMEESSENTIALS
                    Brand.AMBROSEWILSON.brandName -> Brand.AMBROSEWILSON
                    Brand.OXENDALES.brandName -> Brand.OXENDALES
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * A null session state, or one with another trading title, gives false.
     */
    fun isStaffLogin(): Boolean {
        return LoginHelperHolder.getInstance().sessionState.value?.accountTradingTitleId == "STA"
    }
}
