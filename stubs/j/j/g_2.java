// Stand-in for Kotlin's FilesKt under the other version's shrunk name the code calls (stubs/, see README).
package j.j;

import java.io.File;

import kotlin.io.FilesKt;

public final class g_2 {
    private g_2() {
    }

    /** resolve(relative): the child path. */
    public static File a(File file, String relative) {
        return FilesKt.resolve(file, relative);
    }

    /** copyTo with Kotlin's default mask: bit 2 set means overwrite = false, bit 4 bufferSize = 8192. */
    public static File a(File source, File target, boolean overwrite, int bufferSize, int mask) {
        if ((mask & 2) != 0) overwrite = false;
        if ((mask & 4) != 0) bufferSize = 8 * 1024;
        return FilesKt.copyTo(source, target, overwrite, bufferSize);
    }
}
