package providers

/** Collects the product-list providers each ProductDetails registers when it is built. */
object ProviderRegistry {

    private val providers = mutableListOf<() -> Collection<Any>>()

    fun register(provider: () -> Collection<Any>) {
        synchronized(providers) { providers.add(provider) }
    }
}
