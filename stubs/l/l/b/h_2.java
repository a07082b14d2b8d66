// Stand-in for Kotlin's FunctionReference base class under the shrunk name the code calls (stubs/, see README).
package l.l.b;

import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public abstract class h_2 extends FunctionReference {
    /** The bound receiver of the referenced function. */
    public final Object c_4;

    public h_2(int arity, Object receiver) {
        super(arity, receiver);
        this.c_4 = receiver;
    }

    /** The function's name. */
    public abstract String b();

    /** The class that declares the function. */
    public abstract l.n.d c();

    /** The function's JVM signature. */
    public abstract String d();

    @Override
    public String getName() {
        return b();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return c();
    }

    @Override
    public String getSignature() {
        return d();
    }
}
