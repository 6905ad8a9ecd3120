package repository

/**
 * Source of product reviews; BazaarRepositoryImpl is the one implementation, holding the review
 * service and its API token.
 */
interface BazaarRepository
