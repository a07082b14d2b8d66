/*
 * Immutable, serializable value made of two longs (time, date) and two nullable strings (image,
 * text), whose equality, hash and debug string are all built from all four fields.
 */
package app.dto;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtil;

public final class MarkDTO implements Serializable {
    public final long date;
    public final String image;
    public final String text;
    public final long time;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MarkDTO) {
                MarkDTO mark = (MarkDTO) other;
                // Intrinsics.areEqual compares null-safely, so two marks with null image and
                // otherwise equal fields count as equal.
                if ((this.time == mark.time) && (this.date == mark.date) && Intrinsics.areEqual(this.image, mark.image) && Intrinsics.areEqual(this.text, mark.text)) {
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
        // Each long is folded as (int)(v ^ (v >>> 32)), and the fields combine in the order time,
        // date, image, text with a multiplier of 31. For time 1, date 2 and null strings:
        // (1*31+2)*31 = 1023, then 1023*31 = 31713, plus 0 for text gives 31713.
        int timeAndDateHash = ((((int) (time ^ (time >>> 32))) * 31) + (int) (date ^ (date >>> 32))) * 31;
        String image = this.image;
        int textHash = 0;
        int imageHash = (timeAndDateHash + (image != null ? image.hashCode() : 0)) * 31;
        String text = this.text;
        if (text != null) {
            textHash = text.hashCode();
        }
        return imageHash + textHash;
    }

    @Override
    public String toString() {
        // Output looks like MarkDTO(TIME=1, DATE=2, IMAGE=null, TEXT=null); null strings print as
        // the word null.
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
