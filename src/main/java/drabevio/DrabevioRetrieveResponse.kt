package drabevio

import java.io.Serializable

import vf.c_2

/**
 * Java serialization succeeds only if the list's runtime class is itself Serializable, as
 * ArrayList is.
 */
data class DrabevioRetrieveResponse(
        @c_2("Items") val items: MutableList<DrabevioRetrieve>
) : Serializable
