package app.network.api

import app.annotations.Blob
import app.annotations.Label
import app.annotations.Mapping
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Both lookups use the same parcelshops path. They differ only in how the location is given:
 * coordinates, or country code plus postcode. Every call must supply the apikey value.
 */
interface PrilaRexApi {
    @Label(value = "parcelshops")
    fun getParcelShopsByLocation(
        @Blob(value = "services") services: String,
        @Blob(value = "locationTypes") locationTypes: String,
        @Blob(value = "maxResult") maxResult: Int,
        @Blob(value = "longitude") longitude: String,
        @Blob(value = "latitude") latitude: String,
        @Mapping(value = "apikey") apiKey: String

    ): Call<ResponseBody>
    @Label(value = "parcelshops")
    fun getParcelShopsByPostcode(
        @Blob(value = "services") services: String,
        @Blob(value = "locationTypes") locationTypes: String,
        @Blob(value = "maxResult") maxResult: Int,
        @Blob(value = "countryCode") countryCode: String,
        @Blob(value = "postcode") postcode: String,
        @Mapping(value = "apikey") apiKey: String
    ): Call<ResponseBody>



}
