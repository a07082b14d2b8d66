/*
 * Formats one flag as a line of the exported tag list: its realTime, " -- ", then the exporter's
 * describeFlag text.
 */
package app.recording;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import recording.model.Flag;

public final class TagLineFormatter extends Lambda<String> implements Function1<Flag, String> {
  /**
   * Held so the comment, image-name and location fallbacks stay in describeFlag alone.
   */
  public final RecordingExporter exporter;

  public TagLineFormatter(RecordingExporter recordingExporter) {
    super(1);
    this.exporter = recordingExporter;
  }

  @Override public String invoke(Flag flag) {
    if (flag == null) {
      Intrinsics.checkNotNullParameter(flag, "it");
      throw null;
    }
    return flag.realTime + " -- " + this.exporter.describeFlag(flag);
  }
}
