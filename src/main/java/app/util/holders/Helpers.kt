package app.util.holders

/**
 * The private constructor blocks outside instantiation. With no members, this class holds nothing.
 */
class Helpers private constructor() {
}
