// Stand-in for Kotlin's FilesKt under the shrunk name the code calls (stubs/, see README).
package l.k;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class h_2 {
    private h_2() {
    }

    /** resolve(relative): the child path. */
    public static File a(File file, String relative) {
        return FilesKt.resolve(file, relative);
    }

    /** resolve(relative): the child path. */
    public static File a(File file, File relative) {
        return FilesKt.resolve(file, relative);
    }

    /** toRelativeString(base). */
    public static String b(File file, File base) {
        return FilesKt.toRelativeString(file, base);
    }

    /** deleteRecursively(): true when everything was deleted. */
    public static boolean a(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** writeText with Kotlin's default mask: bit 2 set means UTF-8 (a null charset also does). */
    public static void a(File file, String text, Charset charset, int mask) {
        if ((mask & 2) != 0 || charset == null) charset = Charsets.UTF_8;
        FilesKt.writeText(file, text, charset);
    }

    /** copyTo with Kotlin's default mask: bit 2 set means overwrite = false, bit 4 bufferSize = 8192. */
    public static File a(File source, File target, boolean overwrite, int bufferSize, int mask) {
        if ((mask & 2) != 0) overwrite = false;
        if ((mask & 4) != 0) bufferSize = 8 * 1024;
        return FilesKt.copyTo(source, target, overwrite, bufferSize);
    }
}
