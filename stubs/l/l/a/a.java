// Stand-in for Kotlin's Function0 under the shrunk name the code calls (stubs/, see README).
package l.l.a;

public interface a {
    Object a();
}
