/*
 * Static string-building helpers: a linear value mapping, builders that append diagnostic details
 * about a RecyclerView or an XML parser position, and small concatenation functions that rely on
 * StringBuilder writing null as the text null. The DTO toString methods begin their output with
 * newBuilder.
 */
package app.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringUtil {

    /**
     * Linear map: (currentValue - oldMin) * scale + newMin. For example, 5, 2, 3, 10 gives
     * 3*3+10 = 19. There is no clamping, so inputs outside the span give outputs outside it.
     */
    public static float interpolate(float currentValue, float oldMin, float scale, float newMin) {
        return ((currentValue - oldMin) * scale) + newMin;
    }

    /**
     * Appends to the caller's builder, so that builder is changed in place, and returns the
     * builder's whole content, not only the appended part. The label gives the class name, the hex
     * hashCode, then adapter, layout manager and context, each through toString or as null.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView.getClass().getName() + "@" + Integer.toHexString(recyclerView.hashCode()) + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * Like appendExceptionLabel, it changes the given builder and returns all of its text; the
     * position description comes from the parser.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder instead of a String so callers can keep appending; a null value appends
     * the text null.
     */
    public static StringBuilder newBuilder(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    /**
     * A null fragment or null strings appear as null in the result.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(fragment);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatWithUri(String prefix, Uri uri) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(uri);
        return builder.toString();
    }

    /**
     * The int is written in decimal; for example, prefix Count and 42 give Count42.
     */
    public static String concatWithInt(String prefix, int number) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(number);
        return builder.toString();
    }

    public static String concat(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

}
