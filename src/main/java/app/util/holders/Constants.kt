package app.util.holders

/**
 * The companion holder of an enum; the enum builds its one instance with a null marker. It holds nothing.
 */
class Constants private constructor() {
    constructor(marker: Any?) : this()
}
