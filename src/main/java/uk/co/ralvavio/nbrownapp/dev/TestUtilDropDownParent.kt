package uk.co.ralvavio.nbrownapp.dev

/**
 * isExpanded is mutable and part of equality, so toggling changes equals and hashCode.
 */
data class TestUtilDropDownParent(
    /**
     * If true, this is expanded and its children are shown.
     */
    var isExpanded : Boolean = false,
    val title: String,
    val childItems: List<TestUtilDropDownChildren>
)
