/*
 * Converts a double nanosecond count into a given TimeUnit through Kotlin's duration unit
 * conversion, with an int-truncating variant and an hours shortcut.
 */
package l.q;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public final class a implements Comparable<a> {
    public static final double a(double value, TimeUnit unit) {
        if (unit != null) {
            return DurationUnitKt.convertDurationUnit(value, DurationUnit.NANOSECONDS, DurationUnitKt.toDurationUnit(unit));
        }
        // Reached only with a null unit; checkNotNullParameter throws there, so throw null never
        // runs.
        Intrinsics.checkNotNullParameter(unit, "unit");
        throw null;
    }

    public static final int b(double value, TimeUnit unit) {
        if (unit != null) {
            // The cast truncates toward zero, so 1.5e9 nanoseconds in SECONDS gives 1.
            return (int) a(value, unit);
        }
        Intrinsics.checkNotNullParameter(unit, "unit");
        throw null;
    }

    public static final double b(double value) {
        return a(value, TimeUnit.HOURS);
    }

    public static double a(double value) {
        return value;
    }

    // Instances carry no state, so they all compare equal.
    @Override
    public int compareTo(a other) {
        return 0;
    }
}
