/*
 * Saves the locals, label and result of a suspended u_2.a call; invokeSuspend stores the resume
 * value, sets label's top bit and re-enters u_2.a with this object.
 */
package coil;

import coroutines.ContinuationBase;

// continuation state of the suspended u_2.a call
public final class r_2 extends ContinuationBase {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final u_2 this$0;

    public r_2(u_2 outer, kotlin.coroutines.f_2<? super r_2> completion) {
        super((kotlin.coroutines.f_2) completion);
        this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return u_2.a(this$0, null, 0, this);
    }
}
