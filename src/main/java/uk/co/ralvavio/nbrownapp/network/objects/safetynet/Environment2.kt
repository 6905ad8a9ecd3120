package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import config2.ServiceEndpoint
import java.io.Serializable
import vf.c_2

/**
 * One ServiceEndpoint per deployment environment, each keyed by its serialized name. Any of them
 * may be null.
 */
data class Environment2(
        @c_2("development")
        val development: ServiceEndpoint?,
        @c_2("qa")
        val qa: ServiceEndpoint?,
        @c_2("preprod")
        val preprod: ServiceEndpoint?,
        @c_2("production")
        val production: ServiceEndpoint?): Serializable {
    override fun toString(): String {
        return "Environment(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }
}
