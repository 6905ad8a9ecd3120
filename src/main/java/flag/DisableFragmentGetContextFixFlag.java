/*
 * Reports whether the fragment getContext fix is disabled by reading a bound Boolean flag through
 * the app component that the injector returns for the given Context; with no flag bound it answers
 * true.
 */
package flag;

import android.content.Context;

import com.google.common.collect.w1_2;
import com.google.common.collect.y_2;

import inject.Injector;
import util.Checks;

import uk.co.ralvavio.nbrownapp.SingletonComponentImpl;

public final class DisableFragmentGetContextFixFlag {

    private DisableFragmentGetContextFixFlag() {
        super();
    }

    public static boolean isFragmentGetContextFixDisabled(Context in) {
        // Throws ClassCastException when the injected component is not an SingletonComponentImpl.
        final SingletonComponentImpl appComponentImpl = ((SingletonComponentImpl) Injector.get(in, ComponentBuilderBase.class));
        // Fails fast when no component is available.
        appComponentImpl.getClass();
        final int precondition1 = y_2.m0;
        final w1_2 builtFlags_ = w1_2.t0;
        // Fails with this message unless builtFlags_.r0 is at most 1, before any flag value is
        // read.
        Checks.checkState((builtFlags_.r0 <= 1), "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // An empty set means the fix counts as disabled; otherwise the first element from next()
        // is unboxed, so a bound false keeps the fix on.
        return (builtFlags_.isEmpty()) ? (true) : ((Boolean) ((com.google.common.collect.a_2) builtFlags_.p_3()).next()).booleanValue();
    }

}
