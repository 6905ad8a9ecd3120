/*
 * Carries a customer's nullable email address as a Gson-mapped, serializable value.
 */
package account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactDetails
    (
    @SerializedName("emailAddress")
    val emailAddress: String?,
) : Serializable
