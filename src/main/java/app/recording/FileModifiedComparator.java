package app.recording;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares elements cast to File by lastModified time; any other element type throws
 * ClassCastException.
 */
public final class FileModifiedComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t1, T t2) {
    return ComparisonsKt.compareValues(Long.valueOf(((File) t1).lastModified()), Long.valueOf(((File) t2).lastModified()));
  }
}
