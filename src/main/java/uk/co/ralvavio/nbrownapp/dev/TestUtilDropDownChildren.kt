/*
 * One child row of a tools drop-down, with an optional status.
 */
package uk.co.ralvavio.nbrownapp.dev

data class TestUtilDropDownChildren(
    val viewType: ClientType,
    val title: String,
    var status: Boolean? = null
)
