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
    public final int compare(T t, T t2) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects File elements, so any other type fails here with
                // ClassCastException.
                File file = (File) t;
                Intrinsics.checkExpressionValueIsNotNull(file, "it");
                String name = file.getName();
                File file2 = (File) t2;
                Intrinsics.checkExpressionValueIsNotNull(file2, "it");
                return ComparisonsKt.compareValues((Comparable) name, (Comparable) file2.getName());
            case 1:
                // Newest first: the second argument is compared against the first.
                return ComparisonsKt.compareValues(((RecordingInfo) t2).date, ((RecordingInfo) t).date);
        }
        // Any kind other than 0 or 1 throws NullPointerException.
        throw null;
    }
}
