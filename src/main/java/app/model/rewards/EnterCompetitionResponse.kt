/*
 * Carries the result of entering a competition.
 */
package app.model.rewards

import java.io.Serializable

/**
 * Every field defaults to null, so any subset can be set.
 */
data class EnterCompetitionResponse(val message : String? = null, val errorCode : Int? = null, val errorMsg : String? = null) : Serializable
