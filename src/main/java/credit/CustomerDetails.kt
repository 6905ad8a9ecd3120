/*
 * Holds customer codes and flags that Gson fills from matching JSON keys; all are nullable and
 * have no public getters.
 */
package credit

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerDetails(
    @SerializedName("statementPref")
    private val statementPref: String?,
    @SerializedName("bankruptcyCode")
    private val bankruptcyCode: Int?,
    @SerializedName("cashIndicator")
    private val cashIndicator: Boolean?,
    @SerializedName("upsellEligible")
    private val upsellEligible: Boolean?
) : Serializable
