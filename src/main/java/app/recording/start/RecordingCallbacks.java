/*
 * One-method callback taking a Quality; callers pass the chosen quality.
 */
package app.recording.start;

import recording.model.Quality;

/**
 * What the quality dialog hands its pick to.
 */
public interface RecordingCallbacks {
    void setQuality(Quality newQuality);
}
