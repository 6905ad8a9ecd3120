/*
 * Moshi adapter that reads and writes AnonymousUserAccessToken by matching JSON names against a
 * fixed option list. fromJson tracks in a bit mask whether created was present. When created is
 * missing, it builds the object through Kotlin's synthetic defaults constructor, found by
 * reflection and then cached. toJson writes all five names in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class AnonymousUserAccessTokenJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnonymousUserAccessToken>() {
    /**
     * selectName returns positions in this list, and the branches in fromJson map each position to
     * a field, so order matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refresh_token",
        "token_type",
        "access_token",
        "expires_in",
        "created"
    )

    /**
     * One adapter is shared by all three string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "refreshToken"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "expiresIn"
    )

    /**
     * Although the type is primitive, fromJson can still return null for a JSON null, so the
     * created branch checks for it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "created"
    )

    /**
     * Racing threads may each look the constructor up; any result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<AnonymousUserAccessToken>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AnonymousUserAccessToken").append(')')
    }

    override fun fromJson(reader: JsonReader): AnonymousUserAccessToken {
        var refreshToken: String? = null
        var tokenType: String? = null
        var accessToken: String? = null
        var expiresIn: Int? = null
        var created: Long = 0L
        // Each set bit marks a parameter that should take its default. Bit 4 (0x10) is created,
        // the fifth parameter.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value; missing string or int keys stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refreshToken = stringAdapter.fromJson(reader)
                1 -> tokenType = stringAdapter.fromJson(reader)
                2 -> accessToken = stringAdapter.fromJson(reader)
                3 -> expiresIn = intAdapter.fromJson(reader)
                4 -> {
                    created = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)
                    // Clears bit 4, so -1 becomes 0xffffffef; the and with 0xffffffff changes
                    // nothing.
                    mask0 = mask0 and 0xffffffff.toInt() and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With created read, the mask is exactly 0xffffffef and the plain constructor is used.
        // Without created, mask0 stays -1, and the mask is passed on so Kotlin supplies 0L.
        if (mask0 == 0xffffffef.toInt()) {
            return AnonymousUserAccessToken(
                refreshToken = refreshToken,
                tokenType = tokenType,
                accessToken = accessToken,
                expiresIn = expiresIn,
                created = created
            )
        } else {
            val localConstructor: Constructor<AnonymousUserAccessToken>? = constructorRef
            // Signature of the synthetic constructor: the five fields, then the int mask and the
            // marker.
            val constructor = localConstructor ?: AnonymousUserAccessToken::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            return constructor.newInstance(
                refreshToken,
                tokenType,
                accessToken,
                expiresIn,
                created,
                mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AnonymousUserAccessToken?) {
        // A null token is rejected; wrapping with nullSafe handles it instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.endObject()
    }
}
