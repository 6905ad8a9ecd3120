/*
 * Converts ActConfig to and from JSON by matching keys itself and delegating each field to an
 * adapter that Moshi looks up once, at construction. fromJson walks the object's keys in any order
 * and keeps the last value seen for each key. It rejects explicit nulls as it reads them, and it
 * checks that both keys appeared only after the object closes. toJson writes both fields in a
 * fixed order and refuses a null ActConfig.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActConfig>() {
    /**
     * Positions here are the indexes selectName returns: 0 for shopTheLook, 1 for promoBanners,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "shopTheLook",
            "promoBanners",
        )

    private val shopTheLookAdapter: JsonAdapter<ActConfig.ShopTheLook> =
        moshi.adapter<ActConfig.ShopTheLook>(
            ActConfig.ShopTheLook::class.java,
            emptySet(),
            "shopTheLook",
        )

    /**
     * The list type is built with Types.newParameterizedType so that Moshi finds an adapter for
     * List<PromoBanner> rather than a raw List.
     */
    private val promoBannersAdapter: JsonAdapter<List<PromoBanner>> =
        moshi.adapter<List<PromoBanner>>(
            Types.newParameterizedType(
                List::class.java,
                PromoBanner::class.java,
            ),
            emptySet(),
            "promoBanners",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ActConfig)"

    override fun fromJson(reader: JsonReader): ActConfig {
        var shopTheLook: ActConfig.ShopTheLook? = null
        var promoBanners: List<PromoBanner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    shopTheLook =
                        shopTheLookAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "shopTheLook",
                                "shopTheLook",
                                reader,
                            )
                1 ->
                    promoBanners =
                        promoBannersAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "promoBanners",
                                "promoBanners",
                                reader,
                            )
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the key and skipValue consumes
                    // its whole value, nested objects included, so extra fields don't fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys can only be detected once the whole object is read, so the checks sit here;
        // {"shopTheLook":{...}} with no promoBanners throws missingProperty for promoBanners.
        return ActConfig(
            shopTheLook =
                shopTheLook
                    ?: throw Util.missingProperty(
                        "shopTheLook",
                        "shopTheLook",
                        reader,
                    ),
            promoBanners =
                promoBanners
                    ?: throw Util.missingProperty(
                        "promoBanners",
                        "promoBanners",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shopTheLook")
        shopTheLookAdapter.toJson(writer, value_.shopTheLook)
        writer.name("promoBanners")
        promoBannersAdapter.toJson(writer, value_.promoBanners)
        writer.endObject()
    }
}
