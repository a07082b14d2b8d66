/*
 * Null guards for a message and a throwable. A non-null argument returns at once; null goes to
 * Kotlin's checkNotNullParameter, which throws a NullPointerException naming the parameter.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static final NullChecks INSTANCE = new NullChecks();

    public static final void requireMessage(String message) {
        if (message != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(message, "message");
        throw null;
    }

    public static final void requireThrowable(Throwable throwable) {
        if (throwable != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throw null;
    }
}
