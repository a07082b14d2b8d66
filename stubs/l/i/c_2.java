// Stand-in for Kotlin's CollectionsKt under the shrunk name the code calls (stubs/, see README).
package l.i;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    private c_2() {
    }

    /** first(): the first element; NoSuchElementException when empty. */
    public static <T> T a(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** toMutableList(). */
    public static <T> List<T> b(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** sortedWith(comparator). */
    public static <T> List<T> a(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * joinToString with Kotlin's default mask: bit 1 separator, 2 prefix, 4 postfix, 8 limit,
     * 16 truncated, 32 transform; a set bit takes the default (", ", "", "", -1, "...", none).
     */
    public static <T> String a(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, l.l.a.b transform, int mask) {
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        final l.l.a.b function = transform;
        Function1<T, CharSequence> kotlinTransform =
                function == null ? null : element -> (CharSequence) function.a(element);
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, kotlinTransform);
    }
}
