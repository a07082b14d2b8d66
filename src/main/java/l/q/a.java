package l.q;

import h.r.w;

import java.util.concurrent.TimeUnit;

import l.l.b.f;

import kotlin.jvm.internal.Intrinsics;

public final class a implements Comparable<a> {
    public static final double a(double value, TimeUnit unit) {
        if (unit != null) {
            return w.a(value, TimeUnit.NANOSECONDS, unit);
        }
        // A null unit never returns normally, because throw null raises NullPointerException even
        // if the preceding call returns.
        Intrinsics.checkNotNullParameter(unit, "unit");
        throw null;
    }

    public static final int b(double value, TimeUnit unit) {
        if (unit != null) {
            // The cast truncates toward zero, clamps values outside int range to its limits and
            // turns NaN into 0.
            return (int) a(value, unit);
        }
        Intrinsics.checkNotNullParameter(unit, "unit");
        throw null;
    }

    public static final double b(double value) {
        return a(value, TimeUnit.HOURS);
    }

    static {
        double d = f.a;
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
