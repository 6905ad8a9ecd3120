/*
 * Reads and writes LookupAdditionalAddressDataRequest as a JSON object whose keys differ from some
 * property names, such as flatId for flatNumber. fromJson matches each key against options and
 * records which optional keys appeared in a bit mask. It then builds the object either through the
 * plain constructor or through the Kotlin default-argument constructor. toJson writes all four
 * keys in a fixed order. The reflectively found constructor is cached on the adapter so later
 * calls reuse it.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LookupAdditionalAddressDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LookupAdditionalAddressDataRequest>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so reordering keys
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flatId",
        "houseNumber", "houseName", "postCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "flatNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "postCode")

    @Volatile
    private var constructorCache: Constructor<LookupAdditionalAddressDataRequest>? = null

    override fun fromJson(reader: JsonReader): LookupAdditionalAddressDataRequest {
        reader.beginObject()

        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        var flatNumber: String? = null
        var houseNumber: String? = null
        var houseName: String? = null
        var postCode: String? = null

        // An unknown key gives -1 and is skipped with its value; a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flatNumber = nullableStringAdapter.fromJson(reader)

                    // Bit 0 is cleared even when the value read is null, because an explicit null
                    // still counts as present.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    houseNumber = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    houseName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    // postCode has no mask bit because it has no default. An explicit JSON null
                    // fails here, while a missing key fails later with missingProperty.
                    postCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "postCode", "postCode", reader)
                }
            }
        }

        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every optional key appeared and the
        // plain constructor is enough.
        return if (mask0 == 0xfffffff8.toInt()) {
            LookupAdditionalAddressDataRequest(
                    flatNumber = flatNumber,
                    houseNumber = houseNumber,
                    houseName = houseName,
                    postCode = postCode ?: throw Util.missingProperty("postCode", "postCode",
                            reader)
                )
        } else {

            // Example: JSON with only houseNumber and postCode leaves mask as -1 and not 0x02,
            // which is 0xfffffffd. Bits 0 and 2 stay set, telling this constructor to use defaults
            // for flatNumber and houseName.
            val localConstructor: Constructor<LookupAdditionalAddressDataRequest> =
                this.constructorCache ?:
                    LookupAdditionalAddressDataRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorCache = it

                        }
            // The two trailing arguments are the mask and a null for the default-constructor
            // marker parameter.
            localConstructor.newInstance(
                flatNumber,
                houseNumber,
                houseName,
                postCode ?: throw Util.missingProperty("postCode", "postCode", reader),
                mask0,

                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LookupAdditionalAddressDataRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flatId")
        nullableStringAdapter.toJson(writer, value_.flatNumber)
        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, value_.houseNumber)
        writer.name("houseName")
        nullableStringAdapter.toJson(writer, value_.houseName)
        writer.name("postCode")
        stringAdapter.toJson(writer, value_.postCode)
        writer.endObject()
    }

    override fun toString(): String =
            buildString (56) {
                append("GeneratedJsonAdapter(").append("LookupAdditionalAddressDataRequest")
                    .append(')') }
}
