/*
 * Groups stateless helpers that each wrap one small step: linear mapping, string building, builder
 * and factory calls, listener timing and metadata reads. The object has no fields, so calls are
 * independent and need no order. The methods that take a StringBuilder append to the caller's
 * builder and return its whole contents. The rest work only on their arguments.
 */
package app.context

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.text.d3_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.d_2
import com.google.firebase.perf.util.Timer
import app.prefs.PrefsHelper
import providers.Provider
import components.Component
import components.ComponentBuilder
import inputs.ComponentInput
import listeners.HeaderImageListener
import listenerutils.HeaderImageListeners
import metadata.MetadataSource
import factories.ProviderFactory
import java.util.ArrayList
import kotlin.collections.b1_2
import kotlin.jvm.internal.l0_2
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.AppComponentImpl
import uk.co.ralvavio.nbrownapp.DependencyProvider
import uk.co.ralvavio.nbrownapp.sizeguide.SizeUnit
import uk.co.ralvavio.nbrownapp.sizeguide.SizeValue

object Helpers {

    /**
     * Maps value linearly. With value 5, start 1, scale 2 and offset 3 it gives (5 - 1) * 2 + 3 =
     * 11.
     */
    fun scaleAndOffset(value: Float, start: Float, scale: Float, offset: Float): Float {
        return (value - start) * scale + offset
    }

    // A null text counts as "null", as String.valueOf does
    fun lengthWithOffset(text: String?, offset: Int): Int {
        // For "abc" with offset 2 the result is 5. A null text with offset 0 gives 4.
        return text.toString().length + offset
    }
    
    /**
     * Sets the input on the builder before build, so the built component carries it. The builder
     * is changed in place.
     */
    fun applyTo(input: ComponentInput, builder: ComponentBuilder): Component {
        builder.setInput(input.input)
        return builder.build()
    }
    
    /**
     * Wraps the container and id in a DependencyProvider and hands that to ProviderFactory.create.
     */
    fun createProvider(container: AppComponentImpl, providerId: Int): Provider {
        return ProviderFactory.create(DependencyProvider(container, providerId))
    }
    
    fun applicationContextOf(access: AppAccess, text: String, prefs: PrefsHelper): Context {
        val result = access.application.applicationContext
        return result
    }
    
    fun inflaterFor(view: RecyclerView, text: String): LayoutInflater {
        return LayoutInflater.from(view.context)
    }
    
    /**
     * n counts from the end, so n = 1 returns the last element. An n of 0, or one above the size,
     * gives an index out of range and throws.
     */
    fun getFromEnd(list: ArrayList<Any?>, n: Int): Any? {
        return list[list.size - n]
    }
    
    /**
     * n only sets the initial capacity. The result is text followed by n2 in decimal, so "id" with
     * 7 gives "id7".
     */
    fun buildString(n: Int, text: String, n2: Int): String {
        return StringBuilder(n).append(text).append(n2).toString()
    }
    
    fun buildStringChecked(capacity: Int, text: String, message: String): String {
        return StringBuilder(capacity).append(text).toString()
    }
    
    /**
     * The caller's builder keeps the appended text. A null message appends "null".
     */
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }
    
    fun concat(first: String, second: String): String {
        return first.plus(second)
    }
    
    fun concat3(first: String, second: String, third: String): String {
        return first.plus(second).plus(third)
    }
    
    fun concat4(first: String, second: String, third: String, fourth: String): String {
        return first.plus(second).plus(third).plus(fourth)
    }
    
    fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return first.plus(second).plus(third).plus(fourth).plus(fifth)
    }
    
    /**
     * The returned string includes anything the builder held before these two appends.
     */
    fun appendAll(builder: StringBuilder, first: String, second: String): String {
        builder.append(first).append(second)
        return builder.toString()
    }
    
    fun appendClassName(reflection: l0_2, type: Class<*>, builder: StringBuilder): String {
        builder.append(reflection.b(type))
        return builder.toString()
    }
    
    /**
     * Returns a new builder rather than a string so callers can keep appending. For example, "a",
     * "b", "c", 4, "d" gives "abc4d".
     */
    fun newBuilder(first: String, second: String, third: String, n: Int, fourth: String): StringBuilder {
        val sb = StringBuilder()
        sb.append(first).append(second).append(third).append(n).append(fourth)
        return sb
    }
    
    /**
     * Parses text with SizeValue.fromString, then passes the unit and parsed size through d3_2.h3
     * into b1_2.b, whose result is returned.
     */
    fun sizeGuideMap(text: String, unit: SizeUnit): Map<Any?, Any?> {
        val size = SizeValue.fromString(text)
        return b1_2.b(d3_2.h3(unit, size))
    }
    
    /**
     * Passes each value to a_2.a in argument order and discards the results.
     */
    fun consumeKeys(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        androidx.compose.ui.input.key.a_2.a(first)
        androidx.compose.ui.input.key.a_2.a(second)
        androidx.compose.ui.input.key.a_2.a(third)
        androidx.compose.ui.input.key.a_2.a(fourth)
        androidx.compose.ui.input.key.a_2.a(fifth)
    }
    
    // Any non-null value fails the cast
    fun checkCast(item: d_2?) {
        if (item != null) {
            throw ClassCastException()
        }
    }
    
    /**
     * Reads timer.a() once and stores it on listener before otherListener is notified.
     */
    fun recordTimer(timer: Timer, listener: HeaderImageListener, otherListener: HeaderImageListener) {
        val time = timer.a()
        listener.setElapsedTime(time)
        HeaderImageListeners.notifyListener(otherListener)
    }
    
    fun getBooleanChecked(source: MetadataSource, n: Int, text: String): Boolean {
        val result = source.getBoolean(n)
        return result
    }
    
}
