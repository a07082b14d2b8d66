// Stand-in for Kotlin's FunctionReference base class under the other version's shrunk name the code calls (stubs/, see README).
package j.k.b;

import kotlin.jvm.internal.FunctionReference;

public abstract class h_2 extends FunctionReference {
    /** The bound receiver of the referenced function. */
    public final Object c;

    public h_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.c = receiver;
    }
}
