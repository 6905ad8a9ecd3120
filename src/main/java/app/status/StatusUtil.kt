/*
 * Holds status checks on ApiStatus; JvmStatic lets Java call isPending as a plain static method.
 */
package app.status

object StatusUtil {

    @JvmStatic
    fun isPending(status: ApiStatus): Boolean {
        return (status == ApiStatus.IN_PROGRESS || status == ApiStatus.WAIT_FOR_OTHER)
    }
}
