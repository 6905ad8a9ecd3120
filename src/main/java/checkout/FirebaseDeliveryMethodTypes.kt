package checkout

import java.io.Serializable
import vf.c_2

/**
 * Each of the four methods is nullable independently, so each needs its own check.
 */
data class FirebaseDeliveryMethodTypes (
        @c_2("standard")
        val standard: FirebaseDeliveryMethod?,
        @c_2("express")
        val express: FirebaseDeliveryMethod?,
        @c_2("clickcollect")
        val clickcollect: FirebaseDeliveryMethod?,
        @c_2("nominated")
        val nominated: FirebaseDeliveryMethod?
) : Serializable
