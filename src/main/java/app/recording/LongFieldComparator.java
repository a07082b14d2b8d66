/*
 * Orders Flag objects by ascending time, and kinds 0 and 1 compare identically.
 */
package app.recording;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import recording.model.Flag;

public final class LongFieldComparator<T> implements Comparator<T> {
    public final int kind;

    public LongFieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T first, T second) {
        switch (this.kind) {
            case 0:
                // Boxed times go through compareValues, so times 5 and 9 give a negative result
                // and 5 sorts first.
                return ComparisonsKt.compareValues(Long.valueOf(((Flag) first).time), Long.valueOf(((Flag) second).time));
            case 1:
                return ComparisonsKt.compareValues(Long.valueOf(((Flag) first).time), Long.valueOf(((Flag) second).time));
        }
        // Only a kind other than 0 or 1 gets here.
        throw null;
    }
}
