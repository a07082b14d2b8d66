/*
 * Orders files by last-modified time, oldest first; elements are cast to File, so any other type
 * fails with ClassCastException.
 */
package app.recording;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileModifiedComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    return ComparisonsKt.compareValues(Long.valueOf(((File) first).lastModified()), Long.valueOf(((File) second).lastModified()));
  }
}
