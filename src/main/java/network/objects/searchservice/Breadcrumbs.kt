package network.objects.searchservice

import java.io.Serializable
import vf.c_2

/**
 * Breadcrumb item
 */
data class Breadcrumbs(
    @c_2("name")
    val name: String = ""
) : Serializable
