package storage

/**
 * The key/value store the attestation and token code keeps its counters and ids in.
 */
interface AttestationStore {
    fun readLong(key: String?, defaultValue: Long): Long

    fun readString(key: String?, defaultValue: String?): String?

    fun writeLong(value: Long, key: String?)

    fun writeString(key: String?, value: String?)

    fun writeBoolean(value: Boolean, key: String?)
}
