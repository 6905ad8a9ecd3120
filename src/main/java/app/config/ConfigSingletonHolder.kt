/*
 * Exposes BaseUrlManager.sharedInstance through a JVM static method for Java callers.
 */
package app.config

object ConfigSingletonHolder {
    @JvmStatic
    fun getSharedInstance(): BaseUrlManager {
        return BaseUrlManager.sharedInstance
    }
}
