// Stand-in for Kotlin's KDeclarationContainer under the shrunk name the code calls (stubs/, see README).
package l.n;

import java.util.Collection;

import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public final class d implements KDeclarationContainer {
    /** The wrapped Kotlin class. */
    public final KClass<?> a;

    public d(KClass<?> kotlinClass) {
        this.a = kotlinClass;
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        return a.getMembers();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && a.equals(((d) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
