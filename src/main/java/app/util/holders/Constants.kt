package app.util.holders

/**
 * The private constructor blocks outside instantiation. With no members, this class holds nothing.
 */
class Constants private constructor() {
}
