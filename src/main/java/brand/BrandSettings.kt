package brand

import app.brand.BrandHelper

/** The running brand's own settings. */
object BrandSettings {

    /** Trading title of the running brand, the default for requests made without an account. */
    fun getTradingTitleId(): String =
        Brand.values().firstOrNull { it.brandName == BrandHelper.getCurrentBrandCode() }?.tradingTitle ?: ""
}
