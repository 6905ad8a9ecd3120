package drabevio

import java.io.Serializable

import vf.c_2

/**
 * Every field is a non-null String, and two instances are equal only when all five match.
 */
data class DrabevioFind(
        @c_2("Id") val id: String,
        @c_2("Type") val type: String,
        @c_2("Text") val text: String,
        @c_2("Highlight") val highlight: String,
        @c_2("Description") val description: String
) : Serializable
