package app.dto;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtil;

public final class TrackDTO implements Serializable {
    public final long date;
    public final long time;

    public final String trackName;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrackDTO) {
                TrackDTO trackDTO = (TrackDTO) obj;
                if ((this.time == trackDTO.time) && (this.date == trackDTO.date) && Intrinsics.areEqual(this.trackName, trackDTO.trackName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.time;
        long j2 = this.date;
        // Example of the long folding: time 2^32 gives 2^32 XOR 1, which casts to the int 1.
        int i = ((((int) (j ^ (j >>> 32))) * 31) + (int) (j2 ^ (j2 >>> 32))) * 31;
        String str = this.trackName;
        // With time 0 and date 0 the hash is just the name's hash; for example, "a" gives 97.
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder b = StringUtil.newBuilder("TrackDTO(TIME=");
        b.append(this.time);
        b.append(", DATE=");
        b.append(this.date);
        b.append(", TRACK_NAME=");
        b.append(this.trackName);
        b.append(")");
        return b.toString();
    }

    /**
     * A null track name stops construction here through the throw null, so trackName is never null
     * afterwards.
     */
    public TrackDTO(long time, long date, String trackName2) {
        if (trackName2 == null) {
            Intrinsics.checkNotNullParameter(trackName2, "TRACK_NAME");
            throw null;
        }
        this.time = time;
        this.date = date;
        this.trackName = trackName2;
    }

    public final long getTime() {
        return this.time;
    }

    public final long getDate() {
        return this.date;
    }

    public final String getTrackName() {
        return this.trackName;
    }
}
