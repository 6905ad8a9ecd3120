// Stand-in for the Cardinal 3-D Secure SDK's validation result types (their names in this tree: validation.*); the SDK is
// served by no registry.
package validation

enum class ActionCode(val value: String) {
    SUCCESS("SUCCESS"),
    NOACTION("NOACTION"),
    FAILURE("FAILURE"),
    ERROR("ERROR"),
    CANCEL("CANCEL"),
    TIMEOUT("TIMEOUT"),
}

class ValidationResult(val actionCode: ActionCode, val errorNumber: Int, val errorDescription: String)
