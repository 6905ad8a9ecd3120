package app.zenrimex.listeners

/**
 * What a look picture's hotspots report their clicks to (a product holder with its look).
 */
interface HotspotClickHandler
