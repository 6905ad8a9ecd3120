/*
 * Writes a status for one stream through the connection's writer. An IOException from that write
 * is not rethrown but handed to connection.failConnection, and execute returns -1L either way.
 */
package app.store

import app.concurrent.Task
import java.io.IOException

class WriteStatusTask(
    name: String,
    lifecycleTask: Boolean,
    val connection: Http2Connection,
    val streamId: Int,
    val statusCode: ErrorCode
) : Task(name, lifecycleTask) {
    override fun execute(): Long {
        try {
            connection.javaClass
            connection.writer.writeStatus(streamId, statusCode)
        } catch (e: IOException) {
            connection.failConnection(e)
        }
        return -1L
    }
}
