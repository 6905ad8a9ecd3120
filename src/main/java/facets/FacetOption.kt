package facets

/**
 * One selectable value of a facet.
 */
class FacetOption(val value: String)
