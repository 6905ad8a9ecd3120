/*
 * Turns the close-account payload into one ordered list of display items: outstanding credit
 * first, then each additional-info entry in its given order, then the guidance entry, with null
 * entries skipped. Link entries and the two single entries get their item type set and their URL
 * key fields replaced with values read from the shared config instance, which buildItems fetches
 * before any resolution.
 */
package closeaccount

import app.config.BaseUrlManager
import app.config.ConfigSingletonHolder

import java.io.Serializable

class CloseAccountContent(
    private val outstandingCredit: CloseAccountNetworkObject?,
    private val additionalInfo: List<CloseAccountNetworkObject>? = emptyList(),
    private val closeAccountGuidance: CloseAccountNetworkObject?
) : Serializable {
    /**
     * Set only in buildItems, and read by resolveUrls, so calling resolveUrls before buildItems
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var configUrlFirebaseRepository: BaseUrlManager

    /**
     * Builds the items list.
     *
     * @return The items list.
     */
    fun buildItems(): ArrayList<CloseAccountNetworkObject> {
        configUrlFirebaseRepository = ConfigSingletonHolder.getSharedInstance()

        val itemsList: ArrayList<CloseAccountNetworkObject> = ArrayList()

        // add outstanding credit
        if (outstandingCredit != null) {
            resolveUrls(
                outstandingCredit,
                CloseAccountItemType.OUTSTANDING_CREDIT
            )
            itemsList.add(outstandingCredit)
        }

        // add additional info
        additionalInfo?.let {
            for (infoObject in it) {
                // An entry with a link title is a link and has its URL keys resolved; any other
                // entry is plain text, gets only its type set and keeps its keys as given.
                if (infoObject.linkTitle != null) {
                    // resolve URLs for link objects
                    resolveUrls(
                        infoObject,
                        CloseAccountItemType.ADDITIONAL_INFO_LINK
                    )

                    itemsList.add(infoObject)
                } else {
                    infoObject.itemType = CloseAccountItemType.ADDITIONAL_INFO_TEXT
                    itemsList.add(infoObject)
                }
            }
        }

        // add closeAccountGuidance
        if (closeAccountGuidance != null) {
            resolveUrls(
                closeAccountGuidance,
                CloseAccountItemType.CLOSE_ACCOUNT_GUIDANCE
            )
            itemsList.add(closeAccountGuidance)
        }

        return itemsList
    }

    /**
     * Resolves baseUrl & url.
     *
     * @param networkObject The network object.
     * @param itemType The item type.
     */
    fun resolveUrls(
        networkObject: CloseAccountNetworkObject,
        itemType: CloseAccountItemType
    ) {
        // Overwrites the key fields in place, so after this call they hold the looked-up strings
        // rather than the keys; a null key is left null.
        networkObject.itemType = itemType

        // base url
        val baseUrlConfigKey = networkObject.baseUrlConfigKey
        if (baseUrlConfigKey != null) {
            networkObject.baseUrlConfigKey = configUrlFirebaseRepository.getConfigString(baseUrlConfigKey)
        }

        val urlConfigKey = networkObject.urlConfigKey
        if (urlConfigKey != null) {
            networkObject.urlConfigKey = configUrlFirebaseRepository.getConfigString(urlConfigKey)
        }
    }
}
