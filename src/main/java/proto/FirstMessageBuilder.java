/*
 * Mutable builder for FirstMessage that holds two int fields plus presence bits. State enters
 * through mergeMessage, either directly or through mergeFromStream, which parses with
 * FirstMessage.PARSER and then merges. buildPartial snapshots the current state into a new
 * message, and i() also rejects a built message whose c() check fails. clone, g_3 and j_3 each
 * build a partial message and merge it into a fresh builder, so a copy shares no state with the
 * original.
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

public final class FirstMessageBuilder extends kotlin.reflect.jvm.internal.impl.protobuf.o_2 implements g0_2 {

    /**
     * Bit 0x1 marks firstValue as set and bit 0x2 marks secondValue; mergeMessage sets these bits
     * and buildPartial carries them into the message.
     */
    public int presenceBits;

    public int firstValue;

    public int secondValue;

    private FirstMessageBuilder() {
        super();
    }

    /**
     * Creates an empty builder for the FirstMessage message type.
     */
    public static FirstMessageBuilder create() {
        FirstMessageBuilder firstMessageBuilder = new FirstMessageBuilder();
        return firstMessageBuilder;
    }

    @Override
    public final e0_2 X(h_2 in_1, k_2 in_2) throws InvalidProtocolBufferException {
        // Returns this so calls can be chained; a parse error still propagates after any partial
        // merge.
        mergeFromStream(in_1, in_2);
        return this;
    }

    @Override
    public final Object clone() {
        // The copy goes through a built message, so the new builder receives the values, presence
        // bits and unknown fields through the same path as any other merge.
        FirstMessageBuilder firstMessageBuilder = new FirstMessageBuilder();
        firstMessageBuilder.mergeMessage(buildPartial());
        return firstMessageBuilder;
    }

    /**
     * Returns a copy of this builder.
     */
    @Override
    public final b_2 g_3() {
        FirstMessageBuilder firstMessageBuilder = new FirstMessageBuilder();
        firstMessageBuilder.mergeMessage(buildPartial());
        return firstMessageBuilder;
    }

    /**
     * Merges a message parsed from the input into this builder.
     */
    @Override
    public final b_2 h_4(h_2 in_1, k_2 in_2) throws InvalidProtocolBufferException {
        mergeFromStream(in_1, in_2);
        return this;
    }

    /**
     * Builds the message, throwing if it is not initialized.
     */
    @Override
    public final f0_2 i() {
        FirstMessage OutputStream = buildPartial();
        if (OutputStream.c()) {
            return OutputStream;
        }
        // The exception is given the partially built message that failed the check.
        throw new UninitializedMessageException(OutputStream);
    }

    /**
     * Returns a copy of this builder.
     */
    @Override
    public final o_2 j_3() {
        FirstMessageBuilder firstMessageBuilder = new FirstMessageBuilder();
        firstMessageBuilder.mergeMessage(buildPartial());
        return firstMessageBuilder;
    }

    @Override
    public final o_2 k(u_2 in) {
        // Any u_2 that is not a FirstMessage fails here with ClassCastException.
        mergeMessage((FirstMessage) in);
        return this;
    }

    public final FirstMessage buildPartial() {
        FirstMessage firstMessage = new FirstMessage(this, null);
        int bitField0 = this.presenceBits;
        // The bits are rebuilt one at a time, so only 0x1 and 0x2 reach the message; for example,
        // presenceBits 0x7 yields 0x3.
        int from_bit = 0x0;
        if ((bitField0 & 0x1) == 0x1) {
            from_bit = (from_bit | 0x1);
        }
        // Values are copied whether or not their bit is set, so an unset field carries the
        // builder's current value, which is 0 on a fresh builder.
        FirstMessage.setFirstValue(firstMessage, this.firstValue);
        if ((bitField0 & 0x2) == 0x2) {
            from_bit = (from_bit | 0x2);
        }
        FirstMessage.setSecondValue(firstMessage, this.secondValue);
        FirstMessage.setPresenceBits(firstMessage, from_bit);
        return firstMessage;
    }

    public final void mergeMessage(FirstMessage with) {
        // This is a reference check: merging the shared default instance adds nothing, so the
        // method returns early.
        if (FirstMessage.DEFAULT_INSTANCE == with) {
            return;
        }
        // Only fields the source reports as present overwrite this builder's values; for example,
        // a builder with first=5 and bit 0x1, merged with a message holding only second=7, ends
        // with first=5, second=7 and bits 0x3.
        if (with.hasFirstValue()) {
            this.presenceBits |= 0x1;
            this.firstValue = with.getFirstValue();
        }
        if (with.hasSecondValue()) {
            this.presenceBits |= 0x2;
            this.secondValue = with.getSecondValue();
        }
        k0 = k0.f(FirstMessage.unknownFields(with));
        return;
    }

    /**
     * Parses a message from the input and merges it into this builder; a partly
     * parsed message is merged before the parse error is rethrown.
     */
    public final void mergeFromStream(h_2 from, k_2 extensionRegistry) throws InvalidProtocolBufferException {
        FirstMessage firstMessage = null;
        try {
            firstMessage = (FirstMessage) FirstMessage.PARSER.a(from, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            firstMessage = (FirstMessage) e.a();
            throw e;
        } finally {
            // firstMessage stays null if e.a() returns null or if any other exception leaves the
            // parser, so nothing is merged in those cases.
            if (firstMessage != null) {
                mergeMessage(firstMessage);
            }
        }
    }

}
