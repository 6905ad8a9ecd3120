package app.upgrade

import vf.c_2

/**
 * Every field defaults to zero, empty or false, so no argument is required.
 */
data class AppClosureUpgradeObject (
    @c_2("forcedUpgradeVersionAndOlder") val forcedUpgradeVersionAndOlder:Int = 0,
    @c_2("forcedUpgradeVersions") val forcedUpgradeVersions:List<Int> = emptyList(),
    @c_2("recommendedUpgradeVersionAndOlder") val recommendedUpgradeVersionAndOlder:Int = 0,
    @c_2("appClosure") val appClosure:Boolean = false)
