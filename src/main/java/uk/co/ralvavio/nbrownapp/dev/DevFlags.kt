package uk.co.ralvavio.nbrownapp.dev

import uk.co.ralvavio.nbrownapp.helpers.ResourceSingleton

@Suppress("PropertyName")
object DevFlags {
    /**
     * Evaluated once, when DevFlags is first used. True only for a build type exactly equal to
     * "debug".
     */
    @JvmField val isDebugBuild = ResourceSingleton.buildType == "debug"

    /** Device attestation is on in every build type. */
    @JvmField val useAttestation = true
}
