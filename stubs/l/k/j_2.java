// Stand-in for copyRecursively's onFail wrapper under the shrunk name the code calls (stubs/, see README).
package l.k;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class j_2 implements Function2<File, IOException, Unit> {
    private final i_2 onError;

    public j_2(i_2 onError) {
        this.onError = onError;
    }

    @Override
    public Unit invoke(File file, IOException exception) {
        onError.a(file, exception);
        return Unit.INSTANCE;
    }
}
