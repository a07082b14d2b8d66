package app.dto;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtil;

/**
 * Equality and hash cover all six fields, both lists included, so two metas match only if their
 * tracks and marks match too.
 */
public final class RecordingMetaDTO implements Serializable {
    public final long date;
    public final long duration;

    public final List<MarkDTO> marks;
    public final String name;
    public final Integer quality;

    public final List<TrackDTO> tracks;

    /**
     * Builds a new instance; the lists are stored as given, not copied, so a list passed in is
     * shared with the result.
     */
    public final RecordingMetaDTO copy(String str, long j, long j2, Integer num, List<TrackDTO> list, List<MarkDTO> list2) {
        return new RecordingMetaDTO(str, j, j2, num, list, list2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecordingMetaDTO) {
                RecordingMetaDTO recordingMetaDTO = (RecordingMetaDTO) obj;
                if (Intrinsics.areEqual(this.name, recordingMetaDTO.name)) {
                    if (this.date == recordingMetaDTO.date) {
                        if ((this.duration == recordingMetaDTO.duration) && Intrinsics.areEqual(this.quality, recordingMetaDTO.quality) && Intrinsics.areEqual(this.tracks, recordingMetaDTO.tracks) && Intrinsics.areEqual(this.marks, recordingMetaDTO.marks)) {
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
        int i = 0;
        String str = this.name;
        // A null name, quality, tracks or marks each counts as 0 in the hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        long j = this.date;
        long j2 = this.duration;
        int i2 = (((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        Integer num = this.quality;
        int hashCode2 = (i2 + (num != null ? num.hashCode() : 0)) * 31;
        List<TrackDTO> list = this.tracks;
        // A list's hash is built from its elements' hashes in order, so reordering tracks or marks
        // changes this value.
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        List<MarkDTO> list2 = this.marks;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder b = StringUtil.newBuilder("RecordingMetaDTO(NAME=");
        b.append(this.name);
        b.append(", DATE=");
        b.append(this.date);
        b.append(", DURATION=");
        b.append(this.duration);
        b.append(", QUALITY=");
        b.append(this.quality);
        b.append(", TRACKS=");
        // The lists print through each element's toString, so the output grows with the number of
        // tracks and marks.
        b.append(this.tracks);
        b.append(", MARKS=");
        b.append(this.marks);
        b.append(")");
        return b.toString();
    }

    /**
     * Any argument may be null; nothing here checks them.
     */
    public RecordingMetaDTO(String str, long j, long j2, Integer num, List<TrackDTO> list, List<MarkDTO> list2) {
        this.name = str;
        this.date = j;
        this.duration = j2;
        this.quality = num;
        this.tracks = list;
        this.marks = list2;
    }

    public final List<TrackDTO> getTracks() {
        return this.tracks;
    }

    public final List<MarkDTO> getMarks() {
        return this.marks;
    }
}
