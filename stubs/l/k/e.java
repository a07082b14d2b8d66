// Stand-in for Kotlin's FileTreeWalk under the shrunk name the code calls (stubs/, see README).
package l.k;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;

public final class e {
    /** The file the walk starts from. */
    public final File a;
    /** The walk direction. */
    public final g_2 b;
    /** Called on entering a directory (File to Boolean); null for none. */
    public final l.l.a.b c;
    /** Called on leaving a directory; null for none. */
    public final l.l.a.b d;
    /** Called when a directory cannot be listed; null for none. */
    public final j_2 e;
    /** The maximum depth walked. */
    public final int f_3;

    public e(File start, g_2 direction, l.l.a.b onEnter, l.l.a.b onLeave, j_2 onFail, int maxDepth) {
        this.a = start;
        this.b = direction;
        this.c = onEnter;
        this.d = onLeave;
        this.e = onFail;
        this.f_3 = maxDepth;
    }

    /** Walks the tree for real through Kotlin's FileTreeWalk. */
    public final class b implements Iterator<File> {
        private final Iterator<File> files;

        public b() {
            FileTreeWalk walk = FilesKt.walk(a, FileWalkDirection.valueOf(e.this.b.name())).maxDepth(f_3);
            final l.l.a.b enter = c;
            final l.l.a.b leave = d;
            if (enter != null) walk = walk.onEnter(file -> (Boolean) enter.a(file));
            if (leave != null) walk = walk.onLeave(file -> {
                leave.a(file);
                return kotlin.Unit.INSTANCE;
            });
            if (e.this.e != null) walk = walk.onFail(e.this.e);
            files = walk.iterator();
        }

        @Override
        public boolean hasNext() {
            return files.hasNext();
        }

        @Override
        public File next() {
            return files.next();
        }
    }
}
