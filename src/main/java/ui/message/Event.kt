package ui.message

/**
 * Wraps a value sent through LiveData or a flow that must be acted on once, such as a navigation
 * or a snackbar: getContentIfNotHandled hands the content out the first time only and null after
 * that; peekContent always returns it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content

    fun contentIfNotHandled(): T? = getContentIfNotHandled()

    fun getContent(): T? = getContentIfNotHandled()
}
