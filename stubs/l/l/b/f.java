// Stand-in for Kotlin's Double companion constants under the shrunk name the code calls (stubs/, see README).
package l.l.b;

import kotlin.jvm.internal.DoubleCompanionObject;

public final class f {
    /** Double.POSITIVE_INFINITY. */
    public static final double a = DoubleCompanionObject.INSTANCE.getPOSITIVE_INFINITY();

    private f() {
    }
}
