// Stand-in for Kotlin's Function1 under the shrunk name the code calls (stubs/, see README).
package l.l.a;

public interface b {
    Object a(Object p1);
}
