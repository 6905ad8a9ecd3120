package drabevio

import java.io.Serializable

import vf.c_2

/**
 * All four fields are non-null Strings, and equality and hashCode compare every field.
 */
data class DrabevioError (
        @c_2("Error") val error: String,
        @c_2("Description") val description: String,
        @c_2("Cause") val cause: String,
        @c_2("Resolution") val resolution: String
): Serializable
