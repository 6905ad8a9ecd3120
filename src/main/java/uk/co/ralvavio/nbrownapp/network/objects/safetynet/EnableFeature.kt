package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import vf.c_2

/**
 * Per-environment on/off flags. Every field is nullable, so any environment may have no value.
 */
data class EnableFeature (
        @c_2("development")
        val development:Boolean?,
        @c_2("qa")
        val qa:Boolean?,
        @c_2("preprod")
        val preprod:Boolean?,
        @c_2("production")
        val production:Boolean?): Serializable {
    override fun toString(): String {
        return "EnableFeature(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }
}
