/*
 * Keeps the click-and-collect search and map screen state in a SavedStateHandle so it survives
 * process recreation. Most fields are LiveData taken from the handle by key, so values set on them
 * are stored back under that key. searchResults, storeSearchResult, showMap and shopDetailsVisible
 * live only in memory, and the plain var fields are read from the handle once, at construction.
 * The init block rebuilds searchResults from the saved result HTML. updateSelectedShop either
 * copies one shop into the map-detail fields and the selection, or clears all of them together.
 */
package app.clickcollect.model

import android.text.Spanned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.address.format.AddressFormatter

import prilarex.PrilaRexAddress

import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import ui.message.Event

class ClickAndCollectViewModel(val savedState: SavedStateHandle) {

    /**
     * Each key names one entry in the handle, and all are prefixed cc_; renaming a key means
     * earlier saved values are no longer found under it.
     */
    private companion object {
        const val KEY_featureAvailable = "cc_featureAvailable"
        const val KEY_featureSubText = "cc_featureSubText"
        const val KEY_postcodeSearchInput = "cc_postcodeSearchInput"
        const val KEY_noResultFound = "cc_noResultFound"
        const val KEY_resultPostCode = "cc_resultPostCode"
        const val KEY_searchResult = "cc_searchResult"
        const val KEY_mapDetailsShopName = "cc_mapDetailsShopName"
        const val KEY_mapDetailsDistanceMiles = "cc_mapDetailsDistanceMiles"
        const val KEY_mapDetailsFullAddress = "cc_mapDetailsFullAddress"
        const val KEY_mapDetailsOpeningDateTimeDisplay = "cc_mapDetailsOpeningDateTimeDisplay"
        const val KEY_mapDetailsOpeningTimeRead = "cc_mapDetailsOpeningTimeRead"
        const val KEY_mapDetailsIconText = "cc_mapDetailsIconText"
        const val KEY_tabSelectedPos = "cc_tabSelectedPos"
        const val KEY_tryAnotherPostcode = "cc_tryAnotherPostcode"
        const val KEY_enterPostcodeTitle = "cc_enterPostcodeTitle"
        const val KEY_enterPostcodeError = "cc_enterPostcodeError"
        const val KEY_autoSearchAlready = "cc_autoSearchAlready"
        const val KEY_useMyLocation = "cc_useMyLocation"
        const val KEY_selectedAddress = "cc_selectedAddress"
        const val KEY_selectedShopId = "cc_selectedShopId"
        const val KEY_resultFor = "cc_resultFor"
    }

    /**
     * getLiveData uses the default only when the handle has no value for the key; otherwise the
     * saved value comes back.
     */
    val featureAvailable: MutableLiveData<Boolean> = savedState.getLiveData(KEY_featureAvailable, false)
    val featureSubText: MutableLiveData<String> = savedState.getLiveData(KEY_featureSubText, "")

    val postcodeSearchInput: MutableLiveData<String> = savedState.getLiveData(KEY_postcodeSearchInput, "")
    /**
     * Not backed by the handle; the init block refills it from the saved KEY_resultFor string.
     */
    val searchResults: MutableLiveData<Spanned> = MutableLiveData()
    val noResultFound: MutableLiveData<String> = savedState.getLiveData(KEY_noResultFound, "")
    val resultPostCode: MutableLiveData<String> = savedState.getLiveData(KEY_resultPostCode, "")
    /**
     * Read from the handle only at construction, and assigning it later does not write it back;
     * the same holds for useMyLocation, selectedAddress and selectedShopId.
     */
    var searchResult: ClickAndCollectSearchResult? = savedState.get(KEY_searchResult)
    /** Each store search's outcome, posted once per search for the screen to show. */
    val storeSearchResult: MutableLiveData<Event<ClickAndCollectSearchResult>> = MutableLiveData()

    val mapDetailsShopName: MutableLiveData<String> = savedState.getLiveData(KEY_mapDetailsShopName, "")
    val mapDetailsDistanceMiles: MutableLiveData<String> = savedState.getLiveData(KEY_mapDetailsDistanceMiles, "")
    val mapDetailsFullAddress: MutableLiveData<String> = savedState.getLiveData(KEY_mapDetailsFullAddress, "")
    val mapDetailsOpeningDateTimeDisplay: MutableLiveData<String> = savedState.getLiveData(KEY_mapDetailsOpeningDateTimeDisplay, "")
    val mapDetailsOpeningTimeRead: MutableLiveData<String> = savedState.getLiveData(KEY_mapDetailsOpeningTimeRead, "")
    val mapDetailsIconText: MutableLiveData<String> = savedState.getLiveData(KEY_mapDetailsIconText, "")

    val tabSelectedPos: MutableLiveData<Int?> = savedState.getLiveData(KEY_tabSelectedPos, 0)
    val tryAnotherPostcode: MutableLiveData<String> = savedState.getLiveData(KEY_tryAnotherPostcode, "")
    val enterPostcodeTitle: MutableLiveData<String> = savedState.getLiveData(KEY_enterPostcodeTitle, "")
    val enterPostcodeError: MutableLiveData<String> = savedState.getLiveData(KEY_enterPostcodeError, "")
    val autoSearchAlready: MutableLiveData<Boolean> = savedState.getLiveData(KEY_autoSearchAlready, false)
    /**
     * A missing entry reads as false.
     */
    var useMyLocation: Boolean = savedState.get(KEY_useMyLocation) ?: false
    /**
     * Never saved, so each new instance starts with false.
     */
    var pendingAutoSearch: Boolean = false

    var selectedAddress: PrilaRexAddress? = savedState.get(KEY_selectedAddress)
    var selectedShopId: String? = savedState.get(KEY_selectedShopId)
    /**
     * Neither is backed by the handle: showMap starts false, and shopDetailsVisible has no value
     * until one is set.
     */
    val showMap: MutableLiveData<Boolean> = MutableLiveData(false)
    val shopDetailsVisible: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * When a result string was saved, it is converted with HtmlUtils.fromHtmlWithImages and shown
     * again; when the key is absent, searchResults stays without a value.
     */
    init {
        savedState.get<String>(KEY_resultFor)
            ?.let { searchResults.value = HtmlUtils.fromHtmlWithImages(it, null) }
    }

    /**
     * Both arguments must be non-null to select a shop. If either is null, every map-detail field
     * becomes an empty string and the selection is cleared, so the fields never mix values from
     * two shops.
     */
    internal fun updateSelectedShop(shop: ClickAndCollectListData?, position: Int?) {
        if (position != null && shop != null) {
            mapDetailsShopName.value = shop.shopName
            mapDetailsDistanceMiles.value = shop.distanceMiles
            mapDetailsFullAddress.value = AddressFormatter.formatAddressSummary(shop.address)
            mapDetailsOpeningDateTimeDisplay.value = shop.openingDatetimeDisplay
            mapDetailsOpeningTimeRead.value = shop.openingDatetimeRead
            // The label adds one to position, so position 0 shows 1 and position 4 shows 5.
            val listPositionOfShop = position + 1
            mapDetailsIconText.value = listPositionOfShop.toString()
            // These two vars change only in memory; nothing here puts them back into the handle.
            selectedAddress = shop.address
            selectedShopId = shop.id
        } else {
            mapDetailsShopName.value = ""
            mapDetailsDistanceMiles.value = ""
            mapDetailsFullAddress.value = ""
            mapDetailsOpeningDateTimeDisplay.value = ""
            mapDetailsOpeningTimeRead.value = ""
            mapDetailsIconText.value = ""
            selectedAddress = null
            selectedShopId = null
        }
    }

}
