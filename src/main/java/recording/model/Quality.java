/*
 * Three recording quality levels, each stored with an int value; Companion.fromValue maps an int
 * back to its level.
 */
package recording.model;

public
enum Quality {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    public static final Companion Companion;

    public final int value;

    public static final
    class Companion {

        /**
         * Scans the values in order and returns the first match, so fromValue(2) gives HIGH. An
         * unknown value such as 7 falls back to LOW instead of failing.
         */
        public static Quality fromValue(int value) {
            for (final Quality quality : Quality.values()) {
                if (quality.value == value) {
                    return quality;
                }
            }
            return Quality.LOW;
        }

        private Companion() {

        }

    }

    private
    Quality(int value) {
        this.value = value;
    }

    static {
        Companion = new Companion();
    }
}
