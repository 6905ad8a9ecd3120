package app.device

/**
 * The device facts sent in request headers.
 */
interface DeviceConfigService {
    val osVersion: String
    val buildId: String
}
