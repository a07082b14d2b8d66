package app.smartrecorder.core.util

import h.r.w
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * The app's duration text, as the lists show it: "mm:ss", or "h:mm:ss" from an hour on.
 */
val Duration.formattedString: String
    get() = w.a(toDouble(DurationUnit.NANOSECONDS))
