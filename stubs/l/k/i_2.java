// Stand-in for copyRecursively's default onError handler under the shrunk name the code calls (stubs/, see README).
package l.k;

import java.io.File;
import java.io.IOException;

public final class i_2 {
    public static final i_2 b = new i_2();

    private i_2() {
    }

    /** Rethrows the exception (unchecked, like Kotlin's `throw exception`). */
    public void a(File file, IOException exception) {
        i_2.<RuntimeException>rethrow(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
