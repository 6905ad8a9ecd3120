package app.upgrade

/**
 * Empty class; its private constructor blocks creation from outside.
 */
class UpgradeHelper private constructor()
