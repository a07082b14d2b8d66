package app.recording;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import recording.model.Track;

public final class TrackLabelFormatter extends l.l.b.j_2 implements l.l.a.b {
  public static final TrackLabelFormatter INSTANCE = new TrackLabelFormatter();

  public TrackLabelFormatter() {
    super(1);
  }

  /**
   * Turns a track into one line: realTime read as a java.util.Date, then " -- ", then the track's
   * file name.
   */
  @Override public Object a(Object obj) {
    Track track = (Track) obj;
    if (track == null) {
      Intrinsics.checkNotNullParameter(track, "it");
      throw null;
    }
    return new Date(track.realTime) + " -- " + track.fileName;
  }
}
