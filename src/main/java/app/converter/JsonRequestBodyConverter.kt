/*
 * Turns a value into a JSON request body. The adapter writes the value through a j0_2 writer into
 * an in-memory Buffer. The whole buffer is then read out as a ByteString and tagged with the UTF-8
 * JSON media type.
 */
package app.converter

import app.io.Buffer
import app.io.ByteString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.j0_2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import retrofit2.Converter

class JsonRequestBodyConverter<T>(val moshi: JsonAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = j0_2(buffer)
        moshi.toJson(jsonWriter, value)
        // Reading buffer.size bytes empties the buffer, so the body holds exactly what the adapter
        // wrote.
        val content: ByteString = buffer.readByteString(buffer.size)
        return RequestBody.create(MEDIA_TYPE, content)
    }

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
