// Stand-in for a mixed helper (Kotlin stdlib, Dagger checks and the app's own helpers) under the shrunk name the code calls (stubs/, see README).
package h.r;

import android.content.Context;

import app.recording.list.PresenterFactory;
import app.recording.list.RecordingListFragment;

import dagger.internal.Preconditions;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class w {
    private w() {
    }

    /** Returns reference, or throws NullPointerException(message) when it is null. */
    public static <T> T b(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** compareValues: null-safe compareTo, null first. */
    public static <T extends Comparable<?>> int a(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** sortWith: sorts the array in place. */
    public static <T> void a(T[] array, Comparator<? super T> comparator) {
        ArraysKt.sortWith(array, comparator);
    }

    /** collectionSizeOrDefault: the size of a collection, otherwise the default. */
    public static int a(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** walk(direction): a file-tree walk from file with no callbacks and no depth limit. */
    public static l.k.e a(File file, l.k.g_2 direction) {
        return new l.k.e(file, direction, null, null, null, Integer.MAX_VALUE);
    }

    /** Converts a duration amount between units, multiplying towards finer units to keep precision. */
    public static double a(double value, TimeUnit source, TimeUnit target) {
        long sourceInTargets = target.convert(1, source);
        if (sourceInTargets > 0) {
            return value * sourceInTargets;
        }
        return value / source.convert(1, target);
    }

    /** A duration as the double count of nanoseconds it is stored as. */
    public static double a(long value, TimeUnit unit) {
        return a((double) value, unit, TimeUnit.NANOSECONDS);
    }

    /** Duration text: "mm:ss" under an hour, "h:mm:ss" from an hour on. */
    public static String a(double durationNanos) {
        int hours = l.q.a.b(durationNanos, TimeUnit.HOURS);
        int minutes = l.q.a.b(durationNanos, TimeUnit.MINUTES) % 60;
        int seconds = l.q.a.b(durationNanos, TimeUnit.SECONDS) % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** Stores the install time in the "app_settings" preferences. */
    public static void a(Context context, long time) {
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit()
                .putLong("install_time", time)
                .apply();
    }

    /** Hands the PresenterFactory to the fragment (members injection). */
    public static void a(RecordingListFragment fragment, PresenterFactory factory) {
        fragment.presenterFactoryInjection = factory;
    }
}
