// Stand-in for Kotlin's Charsets under the shrunk name the code calls (stubs/, see README).
package j.o;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a {
    public static final Charset a = Charsets.UTF_8;

    private a() {
    }
}
