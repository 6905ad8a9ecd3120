package app.config

object ConfigSingletonHolder {
    /**
     * Creates the shared BaseUrlManager on the first call and returns that same instance
     * afterwards.
     */
    fun getSharedInstance(): BaseUrlManager {
        return BaseUrlManager.sharedInstance
    }
}
