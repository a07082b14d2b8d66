// Stand-in for Kotlin's Intrinsics under the other shrunk name the code calls (stubs/, see README).
package j.k.b;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {
    }

    /** The lateinit property was read before it was set. */
    public static void a(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** The value of the expression must not be null. */
    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The parameter must not be null. */
    public static void c(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }
}
