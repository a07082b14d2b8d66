/*
 * Immutable, serializable value holding two longs and a required track name, with equality,
 * hashing and a debug string derived from all three.
 */
package app.dto;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtil;

public final class TrackDTO implements Serializable {
    public final long date;
    public final long time;

    public final String trackName;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrackDTO) {
                TrackDTO track = (TrackDTO) other;
                // trackName can never be null on a constructed instance, but areEqual would also
                // handle null.
                if ((this.time == track.time) && (this.date == track.date) && Intrinsics.areEqual(this.trackName, track.trackName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long time = this.time;
        long date = this.date;
        int timeAndDateHash = ((((int) (time ^ (time >>> 32))) * 31) + (int) (date ^ (date >>> 32))) * 31;
        String trackName = this.trackName;
        // Unlike MarkDTO, the last field is added without a trailing multiply. For time 0, date 0
        // and name "a", the result is 0 + 97 = 97.
        return timeAndDateHash + (trackName != null ? trackName.hashCode() : 0);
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

    public TrackDTO(long time, long date, String trackName) {
        // A null name is rejected here, so trackName is never null after construction.
        // checkNotNullParameter throws, and the throw null after it is never reached.
        if (trackName == null) {
            Intrinsics.checkNotNullParameter(trackName, "TRACK_NAME");
            throw null;
        }
        this.time = time;
        this.date = date;
        this.trackName = trackName;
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
