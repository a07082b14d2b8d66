// Stand-in for Kotlin's Unit under the shrunk name the code calls (stubs/, see README).
package l;

import kotlin.Unit;

public final class g_2 {
    public static final Unit a = Unit.INSTANCE;

    private g_2() {
    }
}
