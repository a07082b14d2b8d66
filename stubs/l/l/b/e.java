// Stand-in for Kotlin's DefaultConstructorMarker under the shrunk name the code calls (stubs/, see README).
package l.l.b;

public final class e {
    private e() {
    }
}
