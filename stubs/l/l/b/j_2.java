// Stand-in for Kotlin's Lambda base class under the shrunk name the code calls (stubs/, see README).
package l.l.b;

import kotlin.jvm.internal.Lambda;

public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
