/*
 * Gson-parsed settings: two integer version fields, a list of versions and a closure flag; any
 * missing key keeps its default.
 */
package app.upgrade

import com.google.gson.annotations.SerializedName

data class AppClosureUpgradeObject (
    @SerializedName("forcedUpgradeVersionAndOlder") val forcedUpgradeVersionAndOlder:Int = 0,
    @SerializedName("forcedUpgradeVersions") val forcedUpgradeVersions:List<Int> = emptyList(),
    @SerializedName("recommendedUpgradeVersionAndOlder") val recommendedUpgradeVersionAndOlder:Int = 0,
    @SerializedName("appClosure") val appClosure:Boolean = false)
