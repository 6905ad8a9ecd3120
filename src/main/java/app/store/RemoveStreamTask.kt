/*
 * Removes one stream id from the connection's streams while holding the connection's monitor, so
 * the removal cannot interleave with other code locked on that connection; it returns -1L.
 */
package app.store

import app.concurrent.Task

class RemoveStreamTask(
    name: String,
    lifecycleTask: Boolean,
    val connection: Http2Connection,
    val streamId: Int,
    val errorCode: ErrorCode
) : Task(name, lifecycleTask) {
    override fun execute(): Long {
        // Fails fast when the connection has no listener
        connection.listener.javaClass
        synchronized(connection) {
            connection.streams.remove(streamId)
        }
        return -1L
    }
}
