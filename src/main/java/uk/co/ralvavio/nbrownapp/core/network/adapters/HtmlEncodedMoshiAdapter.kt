package uk.co.ralvavio.nbrownapp.core.network.adapters

import android.text.Html
import androidx.core.text.parseAsHtml
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HtmlEncodedMoshiAdapter {
    @FromJson
    @HtmlEncoded
    fun decode(encoded: String): String {
        // Tags are dropped and entities unescaped, so "a &amp; b" becomes "a & b"; markup does not
        // survive a round trip.
        val spanned = encoded.parseAsHtml()
        return spanned.toString()
    }

    @ToJson
    fun encode(@HtmlEncoded decoded: String): String {
        return Html.escapeHtml(decoded)
    }
}
