// Stand-in for Kotlin's NoSuchFileException under the shrunk name the code calls (stubs/, see README).
package l.k;

import java.io.File;

import kotlin.io.FileSystemException;

public final class k_2 extends FileSystemException {
    /** Kotlin's default mask: bit 2 set means no other file, bit 4 no reason. */
    public k_2(File file, File other, String reason, int mask) {
        super(file, (mask & 2) != 0 ? null : other, (mask & 4) != 0 ? null : reason);
    }
}
