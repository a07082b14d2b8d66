// Stand-in for Kotlin's StringsKt under the shrunk name the code calls (stubs/, see README).
package l.p;

import kotlin.text.StringsKt;

public final class f {
    private f() {
    }

    /** startsWith with Kotlin's default mask: bit 2 set means ignoreCase = false. */
    public static boolean a(String string, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.startsWith(string, prefix, ignoreCase);
    }
}
