/*
 * Reads and writes one document URL entry with a required snippet and an optional html that
 * defaults to "". fromJson tracks with a bitmask whether html was present. If it was, it calls the
 * normal constructor. If not, it calls Kotlin's default-argument constructor through reflection,
 * with the bit for html left set so the default applies. That constructor is looked up once and
 * cached. toJson always writes both keys.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentUrlsConfig_DocumentUrlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DocumentUrlsConfig.DocumentUrls>() {
    private val options: JsonReader.Options = JsonReader.Options.of("snippet", "html")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "snippet")

    @Volatile
    private var constructorRef: Constructor<DocumentUrlsConfig.DocumentUrls>? = null

    /**
     * 53 is the exact length: 21 + 31 for "DocumentUrlsConfig.DocumentUrls" + 1.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DocumentUrlsConfig.DocumentUrls").append(')')
    }

    override fun fromJson(reader: JsonReader): DocumentUrlsConfig.DocumentUrls {
        var snippet: String? = null
        var html: String? = null
        // Every bit starts set (-1). Bit 1 (value 2) stands for html, and a set bit means "use the
        // default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    snippet = stringAdapter.fromJson(reader)
                    if (snippet == null) {
                        throw Util.unexpectedNull("snippet", "snippet", reader)
                    }
                }
                1 -> {
                    html = stringAdapter.fromJson(reader)
                    if (html == null) {
                        throw Util.unexpectedNull("html", "html", reader)
                    }
                    // Clearing bit 1 turns -1 into 0xfffffffd (-3), which records that html was
                    // supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means html was read, so the non-null cast holds and the direct constructor is used.
        // If html was absent, the mask stays -1 and control goes to the reflective path.
        return if (mask0 == 0xfffffffd.toInt()) {
            DocumentUrlsConfig.DocumentUrls(
                snippet = snippet ?: throw Util.missingProperty("snippet", "snippet", reader),
                html = html as String
            )
        } else {
            // The signature is (snippet, html, mask, marker), matching how Kotlin exposes a
            // constructor with default arguments.
            val localConstructor = this.constructorRef
                ?: DocumentUrlsConfig.DocumentUrls::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // html is null here, and the set bit 1 in mask0 (-1) makes the constructor use ""
            // instead. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                snippet ?: throw Util.missingProperty("snippet", "snippet", reader),
                html,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentUrlsConfig.DocumentUrls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("snippet")
        stringAdapter.toJson(writer, value.snippet)
        writer.name("html")
        // html is always written, even when it holds the default "".
        stringAdapter.toJson(writer, value.html)
        writer.endObject()
    }
}
