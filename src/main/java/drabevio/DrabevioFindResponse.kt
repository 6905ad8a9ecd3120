package drabevio

import java.io.Serializable

import vf.c_2

data class DrabevioFindResponse(
        @c_2("Items") val items: MutableList<DrabevioFind>
) : Serializable {

    /**
     * This empty companion object lets extension functions be called on DrabevioFindResponse itself.
     */
    companion object
}
