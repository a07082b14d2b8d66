// Stand-in for Kotlin's DefaultConstructorMarker under the other shrunk name the code uses (stubs/, see README).
package j.k.b;

public final class e_2 {
    private e_2() {
    }
}
