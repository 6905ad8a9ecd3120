package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.lifecycle.o0_2
import bk.b_2
import kotlin.jvm.internal.j_2

/**
 * Adapts a plain function into an observer by passing every value to callback.
 */
internal class FunctionObserver(val callback: Function1<Any?, Unit>): o0_2, j_2 {
    override fun a(): b_2 {
        return callback
    }

    override fun d(t: Any?) {
        callback(t)
    }

    /**
     * Equal when both wrap the same callback, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is o0_2 || other !is j_2)
            return false


        return callback == other.a()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

}
