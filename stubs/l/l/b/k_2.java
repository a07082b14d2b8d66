// Stand-in for Kotlin's Reflection under the shrunk name the code calls (stubs/, see README).
package l.l.b;

import kotlin.jvm.internal.Reflection;

public final class k_2 {
    private k_2() {
    }

    /** The Kotlin class of a Java class, as a function reference's owner. */
    public static l.n.d a(Class<?> javaClass) {
        return new l.n.d(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
