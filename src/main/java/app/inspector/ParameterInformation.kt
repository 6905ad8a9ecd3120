/*
 * Describes one parameter by its name and value, with flags for default, static, compared and
 * stable values.
 */
package app.inspector

data class ParameterInformation(
    val name: String,
    val value: Any?,
    val fromDefault: Boolean,
    val static: Boolean,
    val compared: Boolean,
    val inlineClass: String?,
    val stable: Boolean
)
