/*
 * Groups a recording's file, name, date, ordered list of Track segments and HashSet of Flags, and
 * requires all five to be non-null when constructed. Unlike the other model types here, it does
 * not implement Serializable. The list and set are stored by reference, so later changes through
 * any other holder show up here and change the results of equals and hashCode.
 */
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
    /**
     * Being a HashSet, two Flags that are equal in every field are kept only once.
     */
    public final HashSet<Flag> flags;

    @Override
    public
    String toString() {
        return "TrackMetaData(file=" + this.file + ", name=" + this.name + ", recordingDate=" + recordingDate + ", tracks=" + tracks + ", flags=" + flags + ")";
    }

    @Override
    public
    boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof RecordingMetadata)) {
                final RecordingMetadata metadata = (RecordingMetadata) other;
                // Under List and Set equality, tracks must match element by element in order,
                // while flags match as sets regardless of order.
                if (Intrinsics.areEqual(file, metadata.file) && Intrinsics.areEqual(name, metadata.name) && Intrinsics.areEqual(recordingDate, metadata.recordingDate) && Intrinsics.areEqual(tracks, metadata.tracks) && Intrinsics.areEqual(flags, metadata.flags)) {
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
        // Each null check throws before any field is assigned; the first null in parameter order
        // is the one reported.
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
