/*
 * Round-trips the app's JSON models through the parser each is built for: AddressDetails and a
 * search filter group through Moshi, and PromoBanner through Gson. It checks that back-end field
 * names map onto the Kotlin property names and are written back unchanged.
 */
package uk.co.ralvavio.nbrownapp.types

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.ralvavio.nbrownapp.account.data.AccountType
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.network.objects.cms.PromoBanner
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.products.data.search.SearchType

class JsonModelsTest {

    /**
     * No adapter factories are added, so each model is read with whatever Moshi finds for its
     * class alone.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun addressReadsAndWritesTheBackEndFieldNames() {
        val json = """{"flatId":null,"houseNo":"12","houseName":null,"addressLine1":"High Street",
            "addressLine2":null,"addressLine3":null,"town":"Leeds","county":null,"postCode":"LS1 1AA",
            "countryName":"United Kingdom","countryIso":"GB","pafCountryCode":"GB","isPAFMatched":true,
            "addressType":"DELIVERY","isTPA":false,"isDefaultDeliveryAddress":true}"""
        val adapter = moshi.adapter(AddressDetails::class.java)
        val address = adapter.fromJson(json)!!
        assertEquals("LS1 1AA", address.postCode)
        assertEquals(AccountType.DELIVERY, address.addressType)
        // isPAFMatched in the JSON fills isPostalAddressFileMatched.
        assertEquals(true, address.isPostalAddressFileMatched)
        val written = adapter.toJson(address)
        // Writing must restore the back-end names, not the Kotlin property names.
        assertTrue(written.contains("\"pafCountryCode\":\"GB\"") && written.contains("\"isTPA\":false"))
        // The re-read object is a separate instance, so this passes only if AddressDetails
        // compares by value.
        assertEquals(address, adapter.fromJson(written))
    }

    @Test
    fun searchFacetReadsItsValuesAndType() {
        val json = """{"name":"Colour","type":"list","values":[{"name":"Blue","count":4,"url":"/c/blue","selected":true}]}"""
        val adapter = moshi.adapter(SearchProductsResponse.FilterGroup::class.java)
        val group = adapter.fromJson(json)!!
        // The lowercase "list" maps to SearchType.LIST, the JSON values array to filters, and
        // count to numProducts.
        assertEquals(SearchType.LIST, group.type)
        assertEquals(4, group.filters.single().numProducts)
        // The written form keeps the names values and count, with name written before count.
        assertTrue(adapter.toJson(group).contains("\"values\":[{\"name\":\"Blue\",\"count\":4"))
    }

    @Test
    fun promoBannerReadsGsonSerializedNames() {
        val banner = Gson().fromJson(
            """{"text":"20% off","offerCode":"SAVE20","priority":"include","categories":["dresses"]}""",
            PromoBanner::class.java,
        )
        // text fills offerTitle and categories fills category through Gson's serialized names,
        // with no Moshi involved.
        assertEquals("20% off", banner.offerTitle)
        assertEquals(listOf("dresses"), banner.category)
    }
}
