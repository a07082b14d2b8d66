// Stand-in for Kotlin's FileWalkDirection under the shrunk name the code calls (stubs/, see README).
package l.k;

public enum g_2 {
    TOP_DOWN,
    BOTTOM_UP
}
