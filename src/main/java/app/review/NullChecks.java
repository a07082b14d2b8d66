package app.review;

import l.l.b.i_2;

public final class NullChecks {
    public static final NullChecks INSTANCE = new NullChecks();

    /**
     * Throws when message is null. Java turns the throw null statement into a NullPointerException
     * if the call before it returns normally.
     */
    public static final void requireMessage(String message) {
        if (message != null) {
            return;
        }
        i_2.a("message");
        throw null;
    }

    /**
     * Same null check as requireMessage, applied to a throwable.
     */
    public static final void requireThrowable(Throwable throwable) {
        if (throwable != null) {
            return;
        }
        i_2.a("throwable");
        throw null;
    }
}
