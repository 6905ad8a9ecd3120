/*
 * Builder for SecondMessage with the same shape as the builder for FirstMessage: two int fields
 * and a presence bit mask. mergeMessage copies in the fields the source marks as present, and
 * mergeFromStream parses through SecondMessage.PARSER before handing the result to mergeMessage.
 * buildPartial turns the builder state into a message, and i() throws instead of returning when
 * that message's c() check fails. clone, g_3 and j_3 each copy the builder by building a partial
 * message and merging it into a new instance.
 */
package proto;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;
import kotlin.reflect.jvm.internal.impl.protobuf.b_2;
import kotlin.reflect.jvm.internal.impl.protobuf.e0_2;
import kotlin.reflect.jvm.internal.impl.protobuf.f0_2;
import kotlin.reflect.jvm.internal.impl.protobuf.g0_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;
import kotlin.reflect.jvm.internal.impl.protobuf.k_2;
import kotlin.reflect.jvm.internal.impl.protobuf.o_2;
import kotlin.reflect.jvm.internal.impl.protobuf.u_2;

public final class SecondMessageBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.o_2 implements g0_2 {

    /**
     * Holds 0x1 when firstValue has been set and 0x2 when secondValue has been set; only
     * mergeMessage writes it in this class.
     */
    public int presenceBits;

    public int firstValue;

    public int secondValue;

    private SecondMessageBuilder() {
        super();
    }

    /**
     * Creates a builder instance for the SecondMessage message type.
     */
    public static SecondMessageBuilder create() {
        SecondMessageBuilder secondMessageBuilder = new SecondMessageBuilder();
        return secondMessageBuilder;
    }

    @Override
    public final e0_2 X(h_2 input, k_2 in) throws InvalidProtocolBufferException {
        // Delegates to mergeFromStream and returns this builder, so the caller can keep chaining
        // after a successful parse.
        mergeFromStream(input, in);
        return this;
    }

    @Override
    public final Object clone() {
        // Building first and then merging means the fresh builder gets only what the built message
        // exposes: the two values, their presence and its unknown fields.
        SecondMessageBuilder secondMessageBuilder = new SecondMessageBuilder();
        secondMessageBuilder.mergeMessage(buildPartial());
        return secondMessageBuilder;
    }

    /**
     * Returns a copy of this builder.
     */
    @Override
    public final b_2 g_3() {
        SecondMessageBuilder secondMessageBuilder = new SecondMessageBuilder();
        secondMessageBuilder.mergeMessage(buildPartial());
        return secondMessageBuilder;
    }

    @Override
    public final b_2 h_4(h_2 in, k_2 in_2) throws InvalidProtocolBufferException {
        mergeFromStream(in, in_2);
        return this;
    }

    /**
     * Builds the message, throwing if it is not initialized.
     */
    @Override
    public final f0_2 i() {
        SecondMessage secondMessage = buildPartial();
        if (secondMessage.c()) {
            return secondMessage;
        }
        // The rejected partial message travels with the exception.
        throw new UninitializedMessageException(secondMessage);
    }

    /**
     * Returns a copy of this builder.
     */
    @Override
    public final o_2 j_3() {
        SecondMessageBuilder secondMessageBuilder = new SecondMessageBuilder();
        secondMessageBuilder.mergeMessage(buildPartial());
        return secondMessageBuilder;
    }

    @Override
    public final o_2 k(u_2 arg) {
        // A u_2 of any other message type raises ClassCastException at this cast.
        mergeMessage((SecondMessage) arg);
        return this;
    }

    public final SecondMessage buildPartial() {
        SecondMessage secondMessage = new SecondMessage(this, null);
        int bitField0 = this.presenceBits;
        // Only the two known bits are copied; for example, presenceBits 0x5 produces a message
        // with bits 0x1.
        int from_bit = 0x0;
        if ((bitField0 & 0x1) == 0x1) {
            from_bit = (from_bit | 0x1);
        }
        // The value is written even when bit 0x1 is clear, so a field that was never set is passed
        // on as its current int, 0 by default.
        SecondMessage.setFirstValue(secondMessage, this.firstValue);
        if ((bitField0 & 0x2) == 0x2) {
            from_bit = (from_bit | 0x2);
        }
        SecondMessage.setSecondValue(secondMessage, this.secondValue);
        SecondMessage.setPresenceBits(secondMessage, from_bit);
        return secondMessage;
    }

    public final void mergeMessage(SecondMessage secondMessage) {
        // Identity comparison with the shared default instance; such a merge would change nothing,
        // so it is skipped.
        if (SecondMessage.DEFAULT_INSTANCE == secondMessage) {
            return;
        }
        // A field absent from the source leaves this builder's value and bit untouched; for
        // example, a builder holding second=3 merged with first=9 ends with both values and bits
        // 0x3.
        if (secondMessage.hasFirstValue()) {
            this.presenceBits |= 0x1;
            this.firstValue = secondMessage.getFirstValue();
        }
        if (secondMessage.hasSecondValue()) {
            this.presenceBits |= 0x2;
            this.secondValue = secondMessage.getSecondValue();
        }
        k0 = k0.f(SecondMessage.unknownFields(secondMessage));
        return;
    }

    /**
     * Parses a message from the stream and merges it into this builder; a partly
     * parsed message is merged before the parse error is rethrown.
     */
    public final void mergeFromStream(h_2 stream, k_2 extensionRegistry) throws InvalidProtocolBufferException {
        SecondMessage secondMessage = null;
        try {
            secondMessage = (SecondMessage) SecondMessage.PARSER.a(stream, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            secondMessage = (SecondMessage) e.a();
            throw e;
        } finally {
            // The merge happens in finally, so a partial message recovered from the exception is
            // applied before the rethrown error reaches the caller; a null result skips the merge.
            if (secondMessage != null) {
                mergeMessage(secondMessage);
            }
        }
    }

}
