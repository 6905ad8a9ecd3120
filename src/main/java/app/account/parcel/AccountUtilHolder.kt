/*
 * Declares a singleton object that has no members and holds nothing.
 */
package app.account.parcel

object AccountUtilHolder {

}
