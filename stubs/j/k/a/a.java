// Stand-in for Kotlin's Function0 under the other version's shrunk name the code calls (stubs/, see README).
package j.k.a;

public interface a {
    Object a();
}
