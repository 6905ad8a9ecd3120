/*
 * Keeps the given resolvers in a public field and, while being constructed, builds a ResolverCache
 * from the storage manager.
 */
package resolver

import java.util.concurrent.ConcurrentHashMap

import sl.ResolverCache
import sl.StorageManager
import sl.StorageManagerImpl

class SamWithReceiverResolversBase(
        storageManager: StorageManager,
        samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolvers {

    @JvmField
    val resolvers: Iterable<Any> = samWithReceiverResolvers

    /**
     * Construction throws ClassCastException unless storageManager is a StorageManagerImpl.
     */
    init {
        // The cache is created but not kept.
        ResolverCache(storageManager as StorageManagerImpl, ConcurrentHashMap<Any, Any>(3, 1.0f, 2), null)
    }
}
