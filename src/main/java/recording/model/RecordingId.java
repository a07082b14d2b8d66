/*
 * Serializable wrapper around a string id. Two ids are equal exactly when their raw strings are
 * equal, and hashCode is the string's hash, or 0 when it is null. Companion.create makes a fresh
 * id from a random UUID string.
 */
package recording.model;

import java.io.Serializable;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final
class RecordingId implements Serializable {

    public final String rawId;

    @Override
    public
    String toString() {
        return "RecordingId(rawId=" + this.rawId + ")";
    }

    @Override
    public
    boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecordingId) {
                final recording.model.RecordingId id = (recording.model.RecordingId) other;
                if (Intrinsics.areEqual(this.rawId, id.rawId)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public
    int hashCode() {
        final String rawId = this.rawId;
        int result;
        if (rawId != null) {
            result = rawId.hashCode();
        } else {
            result = 0;
        }
        return result;
    }

    public
    RecordingId(String rawId) {
        // A null is rejected with an exception, so every id built through this constructor has a
        // rawId.
        if (rawId == null) {
            Intrinsics.checkNotNullParameter(rawId, "rawId");
            throw null;
        }
        this.rawId = rawId;
    }

    static {
        // Assigns Companion before its textual declaration below; Java allows this simple
        // assignment in a static initializer, and it runs when the class initializes.
        Companion = new Companion();
    }


    public static final Companion Companion;

    public static final
    class Companion {

        /**
         * Each call draws a new random UUID, so separate calls practically never yield equal ids.
         */
        public final recording.model.RecordingId create() {
            final String uuid = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
            return new recording.model.RecordingId(uuid);
        }

        private Companion() {

        }
    }
}
