// Stand-in for Kotlin's Intrinsics under the shrunk name the code calls (stubs/, see README).
package l.l.b;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {
    }

    /** Throws IllegalStateException ("expression must not be null") when value is null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Called once a parameter was found null: throws NullPointerException naming it. */
    public static void a(String parameter) {
        Intrinsics.checkNotNullParameter(null, parameter);
    }

    /** Called once a value was found null: throws NullPointerException. */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws UninitializedPropertyAccessException for an unset lateinit property. */
    public static void b(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
