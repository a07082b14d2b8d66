package app.recording.list;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function to a consumer. The function's result is discarded after the check.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final l.l.a.b function;

    @Override
    public final void accept(Object p1) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.a(p1), "invoke(...)");
    }

    public FunctionConsumer(l.l.a.b function) {
        this.function = function;
    }
}
