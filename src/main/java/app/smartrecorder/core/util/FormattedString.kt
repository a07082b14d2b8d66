/*
 * Formats a Duration by truncating it to whole hours, minutes and seconds. For example, 62 s gives
 * "01:02" and 3723 s gives "1:02:03". Locale.US keeps the digits ASCII, and the JvmName lets Java
 * call FormattedStringKt.formattedString.
 */
package app.smartrecorder.core.util

import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * The app's duration text, as the lists show it: "mm:ss", or "h:mm:ss" from an hour on.
 */
val Duration.formattedString: String
    @JvmName("formattedString")
    get() {
        val hours = toInt(DurationUnit.HOURS)
        val minutes = toInt(DurationUnit.MINUTES) % 60
        val seconds = toInt(DurationUnit.SECONDS) % 60
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
