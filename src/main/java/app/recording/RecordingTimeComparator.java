/*
 * Orders Flag objects by their realTime field, earliest first; non-Flag elements fail the cast
 * with ClassCastException.
 */
package app.recording;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import recording.model.Flag;

public final class RecordingTimeComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    return ComparisonsKt.compareValues(((Flag) first).realTime, ((Flag) second).realTime);
  }
}
