package app.recording;

import kotlin.jvm.internal.Intrinsics;

import recording.model.Flag;

public final class TagLineFormatter extends l.l.b.j_2 implements l.l.a.b {
  public final RecordingExporter exporter;

  public TagLineFormatter(RecordingExporter recordingExporter) {
    super(1);
    this.exporter = recordingExporter;
  }

  /**
   * Turns a flag into one line: the raw realTime value, " -- ", then the exporter's description of
   * that flag.
   */
  @Override public Object a(Object obj) {
    Flag flag = (Flag) obj;
    if (flag == null) {
      Intrinsics.checkNotNullParameter(flag, "it");
      throw null;
    }
    return flag.realTime + " -- " + this.exporter.describeRecording(flag);
  }
}
