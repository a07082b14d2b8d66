package app.recording.list;

/**
 * Adapts a function to a consumer. The function's result is discarded after the check.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final l.l.a.b function;

    @Override
    public final void accept(Object p1) {
        l.l.b.i_2.a(this.function.a(p1), "invoke(...)");
    }

    public FunctionConsumer(l.l.a.b function) {
        this.function = function;
    }
}
