/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so a function can be the error handler in a
 * subscribe call, as in the fragment's onResume.
 */
package app.recording.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object value) {
        // The function's return value is discarded after a non-null check, so a function that
        // returns null throws here.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
