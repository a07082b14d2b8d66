/*
 * Immutable, serializable marker in a recording: a time, a required wall-clock Date, and an
 * optional comment, image path and GeoLocation. equals covers all five fields and treats two nulls
 * in the same field as equal. hashCode adds 0 for each null field. The second constructor takes a
 * bit mask that replaces chosen optional arguments with null before delegating to the first.
 */
package recording.model;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final
class Flag implements Serializable {

    public final long time;
    public final Date realTime;
    public final String comment;
    public final String imagePath;
    public final GeoLocation location;

    @Override
    public
    String toString() {
        return "Flag(time=" + this.time + ", realTime=" + this.realTime + ", comment=" + this.comment + ", imagePath=" + this.imagePath + ", location=" + this.location + ")";
    }

    @Override
    public
    boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Flag) {
                final Flag flag = (Flag) other;
                if (time == flag.time && Intrinsics.areEqual(realTime, flag.realTime) && Intrinsics.areEqual(comment, flag.comment) && Intrinsics.areEqual(imagePath, flag.imagePath) && Intrinsics.areEqual(location, flag.location)) {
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
        long n = time;
        int result = (int) (n^(n >>> 32));
        result = result * 31 + (realTime != null ? realTime.hashCode() : 0);
        result = result * 31 + (comment != null ? comment.hashCode() : 0);
        result = result * 31 + (imagePath != null ? imagePath.hashCode() : 0);
        result = result * 31 + (location != null ? location.hashCode() : 0);
        return result;
    }

    public
    Flag(long time, Date realTime, String comment, String imagePath, GeoLocation location) {
        // A null realTime throws before any field is assigned, so every Flag built here holds a
        // Date.
        if (realTime == null) {
            Intrinsics.checkNotNullParameter(realTime, "realTime");
            throw null;
        }
        this.time = time;
        this.realTime = realTime;
        this.comment = comment;
        this.imagePath = imagePath;
        this.location = location;
    }

    public
    Flag(long time, Date realTime, String comment, String path, GeoLocation location, int defaultsMask) {
        // Bit 4 drops the comment, bit 8 the path and bit 16 the location; all other bits are
        // ignored. For example, a mask of 12 (4+8) nulls the comment and path but keeps the
        // location.
        this(time, realTime,
             ((defaultsMask&4) != 0) ? null : comment,
             ((defaultsMask&8) != 0) ? null : path,
             ((defaultsMask&16) != 0) ? null : location);
    }


}
