/*
 * Immutable, serializable description of one saved recording: display name, Quality, RecordingId,
 * date, duration and file path. The constructor rejects null for every reference field; duration,
 * being a primitive, needs no check. equals and hashCode combine all six fields in the same order,
 * so two instances built from equal arguments are equal and hash alike.
 */
package recording.model;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final
class RecordingInfo implements Serializable {

    public final String name;
    public final Quality quality;
    public final RecordingId recordingId;
    public final Date date;
    public final long duration;
    public final File path;

    @Override
    public
    String toString() {
        return "RecordingInfo(name=" + name + ", quality=" + quality + ", recordingId=" + recordingId + ", date=" + date + ", duration=" + duration + ", path=" + path + ")";
    }

    @Override
    public
    boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof RecordingInfo)) {
                final RecordingInfo info = (RecordingInfo) other;
                if (Intrinsics.areEqual(name, info.name) && Intrinsics.areEqual(quality, info.quality) && Intrinsics.areEqual(recordingId, info.recordingId) && Intrinsics.areEqual(date, info.date) && duration == info.duration && Intrinsics.areEqual(path, info.path)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public
    int hashCode() {
        // Each reference field adds 0 to the hash when it is null, so no null is ever dereferenced
        // here.
        int result = name != null ? name.hashCode() : 0;
        result = result * 31 + (quality != null ? quality.hashCode() : 0);
        result = result * 31 + (recordingId != null ? recordingId.hashCode() : 0);
        result = result * 31 + (date != null ? date.hashCode() : 0);
        // The 64 bits of duration are folded to 32 by XORing the high and low halves before being
        // mixed in with the 31 multiplier.
        result = result * 31 + (int) (duration^(duration >>> 32));
        result = result * 31 + (path != null ? path.hashCode() : 0);
        return result;
    }

    public
    RecordingInfo(String name, Quality quality, RecordingId recordingId, Date date, long duration, File path) {
        // The checks run in parameter order, so when several arguments are null, the exception
        // names the first one: name before quality, and so on.
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (quality == null) {
            Intrinsics.checkNotNullParameter(quality, "quality");
            throw null;
        }
        if (recordingId == null) {
            Intrinsics.checkNotNullParameter(recordingId, "recordingId");
            throw null;
        }
        if (date == null) {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        }
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }
        this.name = name;
        this.quality = quality;
        this.recordingId = recordingId;
        this.date = date;
        this.duration = duration;
        this.path = path;
    }

    public final
    String getName() {
        return this.name;
    }
}
