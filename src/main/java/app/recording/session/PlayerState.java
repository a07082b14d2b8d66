/*
 * Immutable, serializable snapshot of playback: whether it is playing, the current time and the
 * speed. equals compares all three fields, using Float.compare for speed, so NaN equals NaN while
 * 0.0f and -0.0f differ. hashCode combines the same three fields, so equal states always hash
 * alike.
 */
package app.recording.session;

import java.io.Serializable;

public final
class PlayerState implements Serializable {

    public final boolean isPlaying;

    public final long currentTime;

    public final float speed;

    @Override
    public final
    String toString() {
        return "State(isPlaying=" + isPlaying + ", currentTime=" + currentTime + ", speedVal=" + speed + ")";
    }

    @Override
    public final
    boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlayerState) {
                final PlayerState state = (PlayerState) other;
                if (isPlaying == state.isPlaying && currentTime == state.currentTime && Float.compare(speed, state.speed) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final
    int hashCode() {
        int result = isPlaying ? 1 : 0;
        // Folds the 64-bit time into 32 bits by XORing its upper and lower halves, the same way
        // Long.hashCode does.
        result = result*31 + (int) (currentTime^(currentTime >>> 32));
        result = result*31 + Float.floatToIntBits(speed);
        return result;
    }

    public
    PlayerState(boolean isPlaying, long currentTime, float speed) {
        this.isPlaying = isPlaying;
        this.currentTime = currentTime;
        this.speed = speed;
    }

    public final
    long getCurrentTime() {
        return this.currentTime;
    }
}
