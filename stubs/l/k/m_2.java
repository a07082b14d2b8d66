// Stand-in for Kotlin's copyRecursively TerminateException under the shrunk name the code calls (stubs/, see README).
package l.k;

import java.io.File;

import kotlin.io.FileSystemException;

public final class m_2 extends FileSystemException {
    public m_2(File file) {
        super(file, null, null);
    }
}
