/*
 * Supplies the window layout component from the window extensions as a no-argument function. It
 * yields null when the class loader check fails or the extensions throw
 * UnsupportedOperationException.
 */
package androidx.window.layout

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent

import kotlin.jvm.functions.Function0

object y_2 : Function0<WindowLayoutComponent?> {
    @JvmStatic
    fun a(): WindowLayoutComponent? {
        val classLoader = z::class.java.classLoader
        var component: WindowLayoutComponent? = null
        // The extensions are only queried when a class loader exists and z.a accepts it.
        if (classLoader != null && z.a(z.a, classLoader)) {
            try {
                component = WindowExtensionsProvider.getWindowExtensions().getWindowLayoutComponent()
            } catch (e: UnsupportedOperationException) {
                // no layout component available; stays null
            }
        }
        return component
    }

    /**
     * Gives the same result as a, so callers can use either the static method or the object as a
     * function.
     */
    override fun invoke(): WindowLayoutComponent? {
        return a()
    }
}
