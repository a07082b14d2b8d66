package app.dto;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtil;

/**
 * Value type: equals and hashCode use the same four fields, so equal marks always hash alike.
 */
public final class MarkDTO implements Serializable {
    public final long date;
    public final String image;
    public final String text;
    public final long time;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MarkDTO) {
                MarkDTO markDTO = (MarkDTO) obj;
                if ((this.time == markDTO.time) && (this.date == markDTO.date) && Intrinsics.areEqual(this.image, markDTO.image) && Intrinsics.areEqual(this.text, markDTO.text)) {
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
        // Each long is folded to an int by XOR of its two halves, then mixed with 31. Example:
        // time 1, date 2 and null strings give ((1*31)+2)*31 = 1023, then 1023*31 = 31713.
        int i = ((((int) (j ^ (j >>> 32))) * 31) + (int) (j2 ^ (j2 >>> 32))) * 31;
        String str = this.image;
        int i2 = 0;
        // A null image or text counts as 0.
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.text;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder b = StringUtil.newBuilder("MarkDTO(TIME=");
        b.append(this.time);
        b.append(", DATE=");
        b.append(this.date);
        b.append(", IMAGE=");
        b.append(this.image);
        b.append(", TEXT=");
        b.append(this.text);
        b.append(")");
        return b.toString();
    }

    public MarkDTO(long time, long date, String image, String text) {
        this.time = time;
        this.date = date;
        this.image = image;
        this.text = text;
    }

    public final long getTime() {
        return this.time;
    }

    public final long getDate() {
        return this.date;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getText() {
        return this.text;
    }
}
