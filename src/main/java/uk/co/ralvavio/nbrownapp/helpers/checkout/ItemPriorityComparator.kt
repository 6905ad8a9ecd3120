/*
 * Orders fail objects so that those which close the page come first, then those which go back,
 * then the rest. Items in the same group compare as 0, so a stable sort such as sortedWith keeps
 * their order.
 */
package uk.co.ralvavio.nbrownapp.helpers.checkout

import ui.message.ApiFailObject

object ItemPriorityComparator : Comparator<ApiFailObject> {
    override fun compare(a: ApiFailObject, b: ApiFailObject): Int {
        return when {
            a.closePageWhenCancel && !b.closePageWhenCancel -> -1
            a.closePageWhenCancel && b.closePageWhenCancel -> 0
            !a.closePageWhenCancel && b.closePageWhenCancel -> 1
            a.backWhenCancel && !b.closePageWhenCancel && !b.backWhenCancel -> -1
            !a.backWhenCancel && !a.closePageWhenCancel &&
                (b.backWhenCancel || b.closePageWhenCancel) -> 1
            a.backWhenCancel && b.backWhenCancel -> 0
            else -> 0
        }
    }
}
