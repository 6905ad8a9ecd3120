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
    val repository: RemoteConfigRepository
        get() {
            // Created on first access; every later read returns the stored instance.
            if (RemoteConfigRepository.instance == null) {
                RemoteConfigRepository.instance = RemoteConfigRepository()
            }
            return RemoteConfigRepository.instance!!
        }
}
