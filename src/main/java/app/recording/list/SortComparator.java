/*
 * Compares items in one of two modes chosen by kind: kind 0 orders File objects by name, and kind
 * 1 orders RecordingInfo entries by date, newest first.
 */
package app.recording.list;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import recording.model.RecordingInfo;

public final class SortComparator<T> implements Comparator<T> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T first, T second) {
        switch (this.kind) {
            case 0:
                File firstFile = (File) first;
                // A null File fails here with an exception naming it, before getName is called.
                Intrinsics.checkExpressionValueIsNotNull(firstFile, "it");
                String name = firstFile.getName();
                File secondFile = (File) second;
                Intrinsics.checkExpressionValueIsNotNull(secondFile, "it");
                // Names compare as strings, so "10" sorts before "9" and "b" after "a".
                return ComparisonsKt.compareValues((Comparable) name, (Comparable) secondFile.getName());
            case 1:
                // Newest first: the second argument is compared against the first.
                return ComparisonsKt.compareValues(((RecordingInfo) second).date, ((RecordingInfo) first).date);
        }
        throw null;
    }
}
