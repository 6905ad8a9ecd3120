package uk.co.ralvavio.nbrownapp.network.repositories

/** Centralised access to the repository singleton.
 *
 * This indirection layer means we only keep exactly one instance of repository
 * around at any one time.
 */
object RepositoryAccessor {
    /**
     * Returns the instance of the remote config repository, creating it on first use.
     *
     * @return instance of the remote config repository.
     */
    @get:JvmName("repository")
    val repository: RemoteConfigRepository
        // Created on first access; every later read returns the stored instance.
        get() = RemoteConfigRepository.instance

    @JvmStatic
    fun getRepository(): RemoteConfigRepository = repository

    @JvmStatic
    fun getInstance(): RemoteConfigRepository = repository
}
