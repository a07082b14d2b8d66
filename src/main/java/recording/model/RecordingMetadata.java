package recording.model;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final
class RecordingMetadata {

    public final File file;
    public final String name;
    public final Date recordingDate;
    public final List<Track> tracks;
    public final HashSet<Flag> flags;

    @Override
    public
    String toString() {
        return "TrackMetaData(file=" + this.file + ", name=" + this.name + ", recordingDate=" + recordingDate + ", tracks=" + tracks + ", flags=" + flags + ")";
    }

    @Override
    public
    boolean equals(Object p1) {
        if (this != p1) {
            if ((p1 instanceof RecordingMetadata)) {
                final RecordingMetadata mData = (RecordingMetadata) p1;
                if (Intrinsics.areEqual(file, mData.file) && Intrinsics.areEqual(name, mData.name) && Intrinsics.areEqual(recordingDate, mData.recordingDate) && Intrinsics.areEqual(tracks, mData.tracks) && Intrinsics.areEqual(flags, mData.flags)) {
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
        int result = file != null ? file.hashCode() : 0;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (recordingDate != null ? recordingDate.hashCode() : 0);
        result = result * 31 + (tracks != null ? tracks.hashCode() : 0);
        result = result * 31 + (flags != null ? flags.hashCode() : 0);
        return result;
    }

    public
    RecordingMetadata(File file, String name, Date recordingDate, List<Track> tracks, HashSet<Flag> flags) {
        if (file == null) {
            Intrinsics.checkNotNullParameter(file, "file");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (recordingDate == null) {
            Intrinsics.checkNotNullParameter(recordingDate, "recordingDate");
            throw null;
        }
        if (tracks == null) {
            Intrinsics.checkNotNullParameter(tracks, "tracks");
            throw null;
        }
        if (flags == null) {
            Intrinsics.checkNotNullParameter(flags, "flags");
            throw null;
        }

        this.file = file;
        this.name = name;
        this.recordingDate = recordingDate;
        this.tracks = tracks;
        this.flags = flags;
    }
}
