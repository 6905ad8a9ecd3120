package network.objects.searchservice

import java.io.Serializable
import vf.c_2

/**
 * Unlike RefineOption, selected is immutable here; change it with copy().
 */
data class SortOption(
    @c_2("name")
    val name: String = "",

    @c_2("url")
    val url: String = "",

    @c_2("selected")
    val selected: Boolean = false
) : Serializable
