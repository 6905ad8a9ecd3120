package proto;

import kotlin.reflect.jvm.internal.impl.protobuf.d_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;
import kotlin.reflect.jvm.internal.impl.protobuf.k_2;

public final class FirstMessageParser extends d_2 {

    /**
     * Parses and returns an instance of the {@link proto.FirstMessage} message type.
     */
    @Override
    public final Object a(h_2 in_1, k_2 in_2) {
        // Returns a new FirstMessage on every call, built directly from the two inputs.
        FirstMessage firstMessage = new FirstMessage(in_1, in_2, null);
        return firstMessage;
    }

}
