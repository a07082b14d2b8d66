// Stand-in for Kotlin's ByteStreamsKt under the shrunk name the code calls (stubs/, see README).
package e.t;

import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

public final class a {
    private a() {
    }

    /** readBytes(): the rest of the stream (IOException passes through unchecked, as in Kotlin). */
    public static byte[] a(InputStream stream) {
        return ByteStreamsKt.readBytes(stream);
    }
}
