/*
 * Immutable, serializable segment of a recording, pairing two long times with the name of its
 * file. fileName is required, and all three fields take part in equals and hashCode.
 */
package recording.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final
class Track implements Serializable {

    public final long recordingTime;
    public final long realTime;
    public final String fileName;

    @Override
    public
    String toString() {
        return "Track(recordingTime=" + this.recordingTime + ", realTime=" + this.realTime + ", fileName=" + this.fileName + ")";
    }

    @Override
    public
    boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Track) {
                final Track track = (Track) other;
                if (recordingTime == track.recordingTime && realTime == track.realTime && Intrinsics.areEqual(fileName, track.fileName)) {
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
        final long recordingTime = this.recordingTime;
        final long realTime = this.realTime;
        // Each long is folded to an int by XORing its upper and lower 32 bits before the
        // 31-multiplier combine; for example, a recordingTime of 1 gives 1.
        int result = (int) (recordingTime^(recordingTime >>> 32));
        result = result * 31 + (int) (realTime^(realTime >>> 32));
        result = result * 31 + (fileName != null ? fileName.hashCode() : 0);
        return result;
    }

    public
    Track(long recordingTime, long realTime, String fileName) {
        // A null fileName throws before any field is set.
        if (fileName == null) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            throw null;
        }
        this.recordingTime = recordingTime;
        this.realTime = realTime;
        this.fileName = fileName;
    }
}
