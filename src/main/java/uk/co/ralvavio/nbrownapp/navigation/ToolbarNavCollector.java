package uk.co.ralvavio.nbrownapp.navigation;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ToolbarNavCollector implements FlowCollector {
    public final Toolbar toolbar;

    public ToolbarNavCollector(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each emitted value must be a NavBackStackEntry, or the cast throws
        // ClassCastException.
        NavBackStackEntry entry = (NavBackStackEntry) value;
        // Update the toolbar for the new navigation entry (the flow is collected on the main thread)
        Object result = new ToolbarVisibilityCoroutine(toolbar, entry).run(continuation);
        // If the update suspended, pass the suspension marker up; otherwise the emit completes
        // with Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

}
