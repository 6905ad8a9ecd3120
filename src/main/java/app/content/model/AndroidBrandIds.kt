/*
 * Holds one nullable MedalliaIds per brand, read by Gson from an object with seven fixed keys,
 * each bound by @SerializedName to a differently named property.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class AndroidBrandIds(
        @SerializedName("jdWilliams")
        var alderBrand: MedalliaIds?,

        @SerializedName("simplyBe")
        var birchBrand: MedalliaIds?,

        @SerializedName("jacamo")
        var cedarBrand: MedalliaIds?,

        @SerializedName("fashionWorld")
        var hazelBrand: MedalliaIds?,

        @SerializedName("ambroseWilson")
        var larchBrand: MedalliaIds?,

        @SerializedName("homeEssentials")
        var mapleBrand: MedalliaIds?,

        @SerializedName("oxendales")
        var rowanBrand: MedalliaIds?
) {
    /**
     * Prints property names rather than JSON keys, under the prefix Android instead of the class
     * name; a key absent from the JSON shows as null.
     */
    override fun toString(): String =
            "Android(alderBrand=$alderBrand, birchBrand=$birchBrand, cedarBrand=$cedarBrand, " +
                    "hazelBrand=$hazelBrand, larchBrand=$larchBrand, mapleBrand=$mapleBrand, " +
                    "rowanBrand=$rowanBrand)"
}
