// Stand-in for the Medallia Digital feedback SDK (com.medallia.digital.mobilesdk), which no registry serves.
// It keeps the custom parameters, and showing a form records it with the parameters set at that moment.
package com.medallia.digital.mobilesdk

/** Why a call to the SDK failed. */
class MDExternalError(val error: ExternalError) {
    enum class ExternalError(val message: String) {
        SDK_WAS_STOPPED("The SDK was stopped"),
        SDK_IS_KILLED("The SDK is killed"),
        FORM_ID_EMPTY("The form id is empty"),
    }

    val message: String get() = error.message
}

interface MDResultCallback {
    fun onSuccess()

    fun onError(error: MDExternalError)
}

object MedalliaDigital {
    private val customParameters = LinkedHashMap<String, Any?>()
    private val shownForms = ArrayList<Pair<String, Map<String, Any?>>>()
    private var interceptEnabled = true

    @JvmStatic
    @Synchronized
    fun setCustomParameter(key: String, value: Any?) {
        customParameters[key] = value
    }

    @JvmStatic
    @Synchronized
    fun showForm(formId: String?, callback: MDResultCallback?) {
        if (formId.isNullOrBlank()) {
            callback?.onError(MDExternalError(MDExternalError.ExternalError.FORM_ID_EMPTY))
            return
        }
        shownForms.add(formId to customParameters.toMap())
        callback?.onSuccess()
    }

    /** Stops the SDK from offering forms on its own. */
    @JvmStatic
    @Synchronized
    fun disableIntercept() {
        interceptEnabled = false
    }
}
