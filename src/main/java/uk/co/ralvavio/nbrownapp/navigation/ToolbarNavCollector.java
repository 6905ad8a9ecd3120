package uk.co.ralvavio.nbrownapp.navigation;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.foundation.text.d3_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.y0_2;

public final class ToolbarNavCollector implements FlowCollector {
    public final Toolbar toolbar;

    public ToolbarNavCollector(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each emitted value must be an androidx.navigation.r_2, or the cast throws
        // ClassCastException.
        androidx.navigation.r_2 entry = (androidx.navigation.r_2) value;
        bm.g_2 dispatcher = y0_2.a;
        // Update the toolbar for the new navigation entry in the dispatcher's context
        Object result = d3_2.s3(kotlinx.coroutines.internal.v_2.a, new ToolbarUpdateBlock(toolbar, entry, null), continuation);
        // If the update suspended, pass the suspension marker up; otherwise the emit completes
        // with Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

}
