/*
 * Describes one sort choice; selected starts false and can be toggled in place.
 */
package app.content.model

data class  SortOptionObject (
    val name:String,
    val url:String,
    val value:String,
    var selected:Boolean=false
)
