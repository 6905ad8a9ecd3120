/*
 * Reads the brand URL and delivery config models from JSON, checking the keys that differ from the
 * field names and the delivery type codes.
 */
package app.config

import app.delivery.DeliveryType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigModelsJsonTest {

    private val gson = Gson()

    @Test
    fun brandUrlConfigReadsItsRemoteConfigKeys() {
        val json = """{"baseURL":"http://127.0.0.1:8480/site","cmsNativeCheckoutConfigUrl":"brand/checkout.json",
            "cmsNativeCheckoutConfigUrlV2":"brand/checkout-v2.json","celebrusAppName_android":"app","signInPath":"/sign-in"}"""

        // The JSON keys cmsNativeCheckoutConfigUrl and celebrusAppName_android land in differently
        // named fields, so the model maps them by serialized name.
        val config = gson.fromJson(json, ConfigurationModel::class.java)

        assertEquals("http://127.0.0.1:8480/site", config.baseURL)
        assertEquals("brand/checkout.json", config.cmsNativeCheckoutConfigUrlV1)
        assertEquals("brand/checkout-v2.json", config.cmsNativeCheckoutConfigUrlV2)
        assertEquals("app", config.celebrusAppName)
        assertEquals("/sign-in", config.signInPath)
    }

    @Test
    fun deliveryConfigMethodsCarryTheDeliveryTypeCodes() {
        val json = """{"deliveryInfo":{"returnsInfo":"Free returns within 28 days.","methods":[
            {"type":"standard","title":"Standard delivery","price":"£3.99","subtitle":"Arrives in 4 days"},
            {"type":"nextDay","title":"Next day delivery","price":"£5.99"},
            {"type":"clickAndCollect","title":"Click and collect","price":"£2.99"}]}}"""

        val methods = gson.fromJson(json, DeliveryInfoConfigModel::class.java).deliveryInfo!!.methods!!

        // single throws unless exactly one DeliveryType carries each method's type code, so an
        // unknown or shared code fails the test.
        assertEquals(
            listOf(DeliveryType.STANDARD_DELIVERY, DeliveryType.NEXT_DAY_DELIVERY, DeliveryType.CLICK_AND_COLLECT),
            methods.map { m -> DeliveryType.values().single { it.type == m.type } }
        )
        // Only the first method has a subtitle; the others parse without it.
        assertEquals("Arrives in 4 days", methods[0].subtitle)
        // Prices stay as display strings with their currency sign.
        assertEquals("£5.99", methods[1].price)
    }
}
