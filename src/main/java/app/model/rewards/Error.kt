package app.model.rewards

import java.io.Serializable

/**
 * Every field is optional, and code is a String here.
 */
data class Error(val type: String? = null, val code: String? = null, val message: String? = null): Serializable
