// Stand-in for Kotlin's FileAlreadyExistsException under the shrunk name the code calls (stubs/, see README).
package l.k;

import java.io.File;

import kotlin.io.FileSystemException;

public final class b extends FileSystemException {
    public b(File file, File other, String reason) {
        super(file, other, reason);
    }
}
