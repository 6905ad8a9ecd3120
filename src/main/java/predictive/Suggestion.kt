/*
 * Gson-mapped single suggestion that holds its query text under the JSON key "q".
 */
package predictive

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Suggestion(
	@SerializedName("q") val q: String
) : Serializable
