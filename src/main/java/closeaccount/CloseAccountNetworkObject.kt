package closeaccount

import java.io.Serializable

/**
 * itemType and the two URL keys are var because CloseAccountContent overwrites them in place;
 * afterwards the keys hold resolved values.
 */
data class CloseAccountNetworkObject(
    var itemType: CloseAccountItemType,

    /**
     * The title.
     */
    val title: String? = null,

    /**
     * The text.
     */
    val text: String? = null,

    /**
     * The link title.
     */
    val linkTitle: String? = null,

    /**
     * The key used to lookup the URL in [app.config.BaseUrlManager].
     */
    var urlConfigKey: String? = null,

    /**
     * The key used to lookup the Base URL in [app.config.BaseUrlManager].
     */
    var baseUrlConfigKey: String? = null,

    /**
     * The button title.
     */
    val buttonTitle: String? = null,

    /**
     * The CTA visibility.
     */
    val showCta: Boolean? = null
) : Serializable
