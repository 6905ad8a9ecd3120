package ui.message

import java.io.Serializable

/**
 * Failure of an API call, with what to do when it is cancelled.
 * @param closePageWhenCancel bool
 * @param state number (optional)
 * @param backWhenCancel bool
 * @param errorCode number
 * @param errorMessage string
 * @param eventEnum number
 */
data class ApiFailObject(
    val eventEnum: Int,
    val errorMessage: String,
    val errorCode: Int,
    val backWhenCancel: Boolean,
    val closePageWhenCancel: Boolean = false,
    val state: Int = 0,
) : Serializable
