/*
 * Parser whose a method creates a SecondMessage straight from the given input and registry through
 * the message's parsing constructor.
 */
package proto;

import kotlin.reflect.jvm.internal.impl.protobuf.d_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;
import kotlin.reflect.jvm.internal.impl.protobuf.k_2;

public final class SecondMessageParser extends d_2 {

    @Override
    public final Object a(h_2 in_1, k_2 in_2) {
        SecondMessage secondMessage = new SecondMessage(in_1, in_2, null);
        return secondMessage;
    }

}
