// Stand-in for Kotlin's Unit under the other version's shrunk name the code calls (stubs/, see README).
package j;

import kotlin.Unit;

public final class f_2 {
    public static final Unit a = Unit.INSTANCE;

    private f_2() {
    }
}
