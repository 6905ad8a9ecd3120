package drabevio

import java.io.Serializable

import vf.c_2

/**
 * The list passed in is kept as is, so later changes to it alter equals and hashCode.
 */
data class DrabevioErrorResponse (
        @c_2("Items") val items: MutableList<DrabevioError>
): Serializable
