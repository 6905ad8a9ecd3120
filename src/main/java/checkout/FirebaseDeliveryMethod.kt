package checkout

import java.io.Serializable
import vf.c_2

/**
 * Both texts are nullable; a method may arrive with neither title nor subtitle.
 */
data class FirebaseDeliveryMethod(
    @c_2("title")
    val title: String?,
    @c_2("subtitle")
    val subtitle: String?
) : Serializable
