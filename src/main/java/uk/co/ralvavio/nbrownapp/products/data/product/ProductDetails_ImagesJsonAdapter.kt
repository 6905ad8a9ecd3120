/*
 * Converts ProductDetails.Images to and from JSON with a required heroImage and an optional
 * altImages list. fromJson records in a bit mask whether altImages was present. If it was, the
 * public constructor is called directly. If not, a reflected synthetic constructor receives the
 * mask so the Kotlin default for others applies; that constructor is looked up once and cached in
 * constructorRef.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import app.di.ImageUrl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductDetails_ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails.Images>() {
    /**
     * Index 0 is heroImage and index 1 is altImages, matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("heroImage", "altImages")

    val mainImageAdapter: JsonAdapter<ImageUrl> =
        moshi.adapter(
            ImageUrl::class.java, emptySet(), "main"
        )

    val altImagesAdapter: JsonAdapter<List<ImageUrl>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ImageUrl::class.java
            ), emptySet(), "others"
        )

    @Volatile
    var constructorRef: Constructor<ProductDetails.Images>? = null

    override fun fromJson(reader: JsonReader): ProductDetails.Images =
        reader.run {
            var mainImage: ImageUrl? = null
            var altImages: List<ImageUrl>? = null
            // Bit 1 is cleared once altImages has been read; -3 means no default is needed
            var mask0 = -1
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    0 -> mainImage = mainImageAdapter.fromJson(this)
                        ?: throw unexpectedNull("main", "heroImage", reader)

                    1 -> {
                        altImages = altImagesAdapter.fromJson(this)
                            ?: throw unexpectedNull("others", "altImages", reader)
                        // Worked value: -1 and the inverse of 2 give -3, the only value the direct
                        // path below accepts.
                        mask0 = mask0 and 2.inv()
                    }
                }
            }

            endObject()

            when {
                // altImages is non-null here because a present key with a null value already
                // threw, so the cast cannot fail.
                mask0 == -3 -> {
                    return ProductDetails.Images(
                        main = mainImage ?: throw missingProperty("main", "heroImage", reader),
                        others = altImages as List<ImageUrl>
                    )
                }

                else -> {
                    // Falls back to the synthetic constructor that fills in default values
                    val localConstructor = constructorRef
                        ?: ProductDetails.Images::class.java.getDeclaredConstructor(
                            ImageUrl::class.java,
                            MutableList::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            constructorRef = it
                        }

                    // The arguments are main, altImages (null when the key was absent), the mask
                    // with bit 1 still set so others takes its default empty list, and a null
                    // marker. For example, {"heroImage": x} keeps mask0 at -1 and produces others
                    // = emptyList().
                    return localConstructor.newInstance(
                        mainImage ?: throw missingProperty("main", "heroImage", reader),
                        altImages, mask0, null
                    )
                }
            }
        }

    override fun toJson(writer: JsonWriter, value: ProductDetails.Images?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("heroImage")
            mainImageAdapter.toJson(writer, value.main)
            writer.name("altImages")
            // altImages is always written, so a defaulted empty list comes back out as an empty
            // array.
            altImagesAdapter.toJson(writer, value.others)
            writer.endObject()
        }
    }

    override fun toString() =
        buildString(43) {
            append("GeneratedJsonAdapter").append('(').append("ProductDetails.Images").append(')')
        }
}
