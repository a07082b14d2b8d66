package app.recording;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import recording.model.Flag;

/**
 * Compares elements cast to Flag by their realTime; any other element type throws
 * ClassCastException.
 */
public final class RecordingTimeComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t1, T t2) {
    return ComparisonsKt.compareValues(((Flag) t1).realTime, ((Flag) t2).realTime);
  }
}
