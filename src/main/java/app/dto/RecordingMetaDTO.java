/*
 * Immutable, serializable description of a recording: a name, two long values, an optional
 * quality, and lists of TrackDTO and MarkDTO entries. Equality and hashing cover every field, and
 * the list fields compare element by element through the List contracts, so they depend on
 * TrackDTO and MarkDTO equality. Because all fields are final, copy is how a changed instance is
 * made.
 */
package app.dto;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtil;

public final class RecordingMetaDTO implements Serializable {
    public final long date;
    public final long duration;

    /**
     * The list is stored as passed, not copied, so changes made through another reference to it
     * alter this object's equality and hash. Serialization only succeeds if the list object passed
     * in is itself serializable.
     */
    public final List<MarkDTO> marks;
    public final String name;
    /**
     * Nullable boxed value; in equals and hashCode, null is a state distinct from any number.
     */
    public final Integer quality;

    public final List<TrackDTO> tracks;

    /**
     * Every field must be supplied, and the lists are shared with the new instance rather than
     * duplicated.
     */
    public final RecordingMetaDTO copy(String name, long date, long duration, Integer quality, List<TrackDTO> tracks, List<MarkDTO> marks) {
        return new RecordingMetaDTO(name, date, duration, quality, tracks, marks);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecordingMetaDTO) {
                RecordingMetaDTO meta = (RecordingMetaDTO) other;
                // Checks run in field order and stop at the first mismatch. Null names, and null
                // lists, compare equal to each other.
                if (Intrinsics.areEqual(this.name, meta.name)) {
                    if (this.date == meta.date) {
                        if ((this.duration == meta.duration) && Intrinsics.areEqual(this.quality, meta.quality) && Intrinsics.areEqual(this.tracks, meta.tracks) && Intrinsics.areEqual(this.marks, meta.marks)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int marksHash = 0;
        String name = this.name;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        long date = this.date;
        long duration = this.duration;
        // Fields combine in the order name, date, duration, quality, tracks, marks, multiplying by
        // 31 between each. With every field null or zero, each step stays 0 and the result is 0.
        int durationHash = (((nameHash + ((int) (date ^ (date >>> 32)))) * 31) + ((int) (duration ^ (duration >>> 32)))) * 31;
        Integer quality = this.quality;
        int qualityHash = (durationHash + (quality != null ? quality.hashCode() : 0)) * 31;
        List<TrackDTO> tracks = this.tracks;
        int tracksHash = (qualityHash + (tracks != null ? tracks.hashCode() : 0)) * 31;
        List<MarkDTO> marks = this.marks;
        // A null marks list contributes 0 to the hash.
        if (marks != null) {
            marksHash = marks.hashCode();
        }
        return tracksHash + marksHash;
    }

    @Override
    public String toString() {
        // The lists print through their own toString, which for standard list types shows each
        // TrackDTO and MarkDTO through its toString.
        StringBuilder b = StringUtil.newBuilder("RecordingMetaDTO(NAME=");
        b.append(this.name);
        b.append(", DATE=");
        b.append(this.date);
        b.append(", DURATION=");
        b.append(this.duration);
        b.append(", QUALITY=");
        b.append(this.quality);
        b.append(", TRACKS=");
        b.append(this.tracks);
        b.append(", MARKS=");
        b.append(this.marks);
        b.append(")");
        return b.toString();
    }

    public RecordingMetaDTO(String name, long date, long duration, Integer quality, List<TrackDTO> tracks, List<MarkDTO> marks) {
        this.name = name;
        this.date = date;
        this.duration = duration;
        this.quality = quality;
        this.tracks = tracks;
        this.marks = marks;
    }

    public final List<TrackDTO> getTracks() {
        return this.tracks;
    }

    public final List<MarkDTO> getMarks() {
        return this.marks;
    }
}
