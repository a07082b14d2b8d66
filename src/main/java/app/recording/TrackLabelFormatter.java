/*
 * Formats one track as a line of the exported track list: its realTime as a Date string, " -- ",
 * then the file name.
 */
package app.recording;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import recording.model.Track;

public final class TrackLabelFormatter extends Lambda<String> implements Function1<Track, String> {
  public static final TrackLabelFormatter INSTANCE = new TrackLabelFormatter();

  public TrackLabelFormatter() {
    super(1);
  }

  @Override public String invoke(Track track) {
    if (track == null) {
      Intrinsics.checkNotNullParameter(track, "it");
      throw null;
    }
    // Date.toString uses the default time zone, so the output depends on the device's zone.
    return new Date(track.realTime) + " -- " + track.fileName;
  }
}
