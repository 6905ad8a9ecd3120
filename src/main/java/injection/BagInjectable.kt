package injection

/** What the bag mapper hands on to the step after mapping a cart (BagParams); failures go to [onError]. */
interface BagInjectable {
    fun onError(code: Int, message: String)
}
