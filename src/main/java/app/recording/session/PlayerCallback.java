/*
 * Declares what a recording screen can ask of a session: add, replace or remove flags, rename,
 * seek, pause or resume, read the current time, and observe RxJava streams of RecordingState, time
 * and PlayerState progress.
 */
package app.recording.session;

import java.io.File;

import io.reactivex.Observable;
import recording.model.Flag;
import recording.model.RecordingState;

public
interface PlayerCallback {

    Flag addFlagNow();

    Flag addImageFlag(File file, long time);

    void setName(String newName);

    void replaceFlag(Flag flag, Flag newFlag);

    void removeFlag(Flag flag);

    void seekTo(int position);

    long getCurrentTime();

    Observable<RecordingState> observeState();

    Observable<Long> observeTime();

    Observable<PlayerState> observeProgress();

    void pausePlayer();

    void pause();

    void resume();
}
