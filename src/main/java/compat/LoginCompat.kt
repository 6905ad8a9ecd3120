package compat

/**
 * The application as the login code sees it: the context handed to it is cast to this.
 */
interface LoginCompat
