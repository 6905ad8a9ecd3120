/*
 * Gson-mapped body of a predictive reply: a suggestion list and a numFound count, either of which
 * may be null.
 */
package predictive

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Content(
	@SerializedName("suggestions") val suggestions: List<Suggestion>?,
	@SerializedName("numFound") val numFound: Int?
) : Serializable
