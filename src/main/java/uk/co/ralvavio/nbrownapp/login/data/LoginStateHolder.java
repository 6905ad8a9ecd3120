/*
 * Holds login state in one shared object: a token, an active flag, and a channel of login events
 * that collectors read through stateFlow.
 */
package uk.co.ralvavio.nbrownapp.login.data;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LoginStateHolder {
    public static LoginStateHolder instance;
    /**
     * Returns the holder supplied by RemoteConfigHolder.INSTANCE, not the static instance field.
     */
    public static LoginStateHolder getInstance() {
        return RemoteConfigHolder.INSTANCE.getInstance();
    }

    public String token;

    public boolean active;

    // Rendezvous channel for login events, exposed below as a flow
    public final Channel<Object> events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);

    public final Flow<Object> stateFlow = FlowKt.receiveAsFlow(events);
}
