package uk.co.ralvavio.nbrownapp.dev

import uk.co.ralvavio.nbrownapp.helpers.ResourceSingleton

@Suppress("PropertyName")
object DevFlags {
    /**
     * Evaluated once, when DevFlags is first used. True only for a build type exactly equal to
     * "debug".
     */
    @JvmField val isDebugBuild = ResourceSingleton.buildType == "debug"

    /** Whether BFF calls carry device attestation; on unless switched off for testing. */
    @JvmField var useAttestation = true
}
