package providers

import java.util.Collections
import java.util.WeakHashMap

/**
 * Collects the product-list providers each ProductDetails registers when it is built. It holds them
 * weakly, so neither they nor the products they capture are kept alive by it.
 */
object ProviderRegistry {

    private val providers = Collections.newSetFromMap(WeakHashMap<() -> Collection<Any>, Boolean>())

    fun register(provider: () -> Collection<Any>) {
        synchronized(providers) { providers.add(provider) }
    }
}
