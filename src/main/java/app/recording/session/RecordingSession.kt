/*
 * Holds one recording: a player, a recorder, the recorded segments and a set of flags, saved as
 * JSON metadata in a per-recording directory. resume starts a new segment file and pause stops it
 * and hands it to the player, so pause needs at least one earlier resume. Flag changes are
 * published sorted by time through flagsSubject, and lifecycle changes through stateSubject. While
 * recording, the 200 ms time stream also saves the metadata and advances elapsedMs.
 */
package app.recording.session

import android.content.Context
import app.dto.MarkDTO
import app.dto.RecordingMetaDTO
import app.dto.TrackDTO
import app.recording.Exporter
import app.recording.PlaybackController
import app.recording.PlaybackManager
import app.recording.RecordingController
import app.recording.RecordingManager
import com.google.gson.Gson
import com.lecty.app.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import recording.model.Flag
import recording.model.GeoLocation
import recording.model.RecordingId
import recording.model.RecordingState
import recording.model.Track

class RecordingSession(
    private val context: Context,
    val exportInteractor: Exporter
) : PlayerCallback {

    var player: PlaybackController = PlaybackManager(context)
    var audioRecorder: RecordingController = RecordingManager(context)
    var flags: HashSet<Flag> = hashSetOf()
    var segments: MutableList<Track> = arrayListOf()
    var startDate: Date = Date()
    var sessionName: String = ""
    var recordingId: RecordingId = RecordingId(UUID.randomUUID().toString())
    var subfolder: String = ""

    /**
     * Largest recording duration seen so far, which only grows; new segments start at this value.
     */
    var elapsedMs: Long = 0

    @JvmField var flagsSubject: BehaviorSubject<List<Flag>> = BehaviorSubject.createDefault(flags.toList())
    @JvmField var stateSubject: BehaviorSubject<RecordingState> = BehaviorSubject.createDefault(RecordingState.NOT_STARTED)

    override fun addFlagNow(): Flag {
        return addFlag()
    }

    override fun addImageFlag(file: File, time: Long): Flag {
        return addFlag(comment = null, imageFile = file, time = time)
    }

    // The 200 ms tick saves the metadata on a background thread, so flags and segments change and
    // are saved only under the session's lock.
    @Synchronized
    fun addFlag(
        comment: String? = null,
        imageFile: File? = null,
        location: GeoLocation? = null,
        time: Long = getCurrentTime()
    ): Flag {

        var imagePath: String? = null
        if (imageFile != null) {
            // The image is copied into the session directory and only the copy's path is kept;
            // copyTo throws if a file with that name is already there.
            imagePath = getSessionDir().resolve(imageFile.name).let {
                imageFile.copyTo(it)
                it.absolutePath
            }
        }

        // Maps a recording-relative time to wall-clock time using the last segment that started
        // strictly before it. Example: segments starting at 0 ms (real T0) and 5000 ms (real T1)
        // with relativeMs 7000 give T1 + 2000; relativeMs 0 matches no segment and falls back to
        // startDate.
        fun getTrackDate(relativeMs: Long): Date {
            val segment = segments.findLast { it.recordingTime < relativeMs }
                ?: Track(0, startDate.time, "")
            // Add up recording time in segment
            val realTime = segment.realTime - segment.recordingTime + relativeMs
            return Date(realTime)
        }

        val flag = Flag(time, getTrackDate(time), comment, imagePath, location)
        flags.add(flag)
        flagsSubject.onNext(flags.sortedBy { it.time })
        saveMetadata()

        return flag
    }

    fun getSessionDir(): File {
        // Without a subfolder the directory sits directly under tracks; with one, it sits under
        // tracks/subfolder. Its name is a fixed prefix followed by the raw id.
        val subpath = if(subfolder.isEmpty()) "/" else "/$subfolder/"
        return context.filesDir.resolve("tracks" + subpath + "🔴" + recordingId.rawId)
    }

    @Synchronized
    private fun saveMetadata() {
        // After release no metadata is written, including by timer ticks that arrive late.
        if (stateSubject.value == RecordingState.RELEASED) {
            return
        }
        // The audio recorder must be a RecordingManager here so its quality can be read; images
        // are stored by file name only.
        getMetadataFile().writeText(
            Gson().toJson(
                RecordingMetaDTO(
                    sessionName.trim(),
                    startDate.time,
                    getLongestDuration(),
                    (audioRecorder as RecordingManager).quality.value,
                    segments.map { TrackDTO(it.recordingTime, it.realTime, it.fileName) },
                    flags.map {
                        MarkDTO(
                            it.time, it.realTime.time,
                            it.imagePath?.let { path -> File(path).name },
                            it.comment
                        )
                    }
                )
            )
        )
    }

    override fun setName(newName: String) {
        // A blank or whitespace-only name becomes the untitled string resource, and any other name
        // is stored trimmed.
        sessionName = if (newName.trim().isEmpty()) {
            context.getString(R.string.recording_untitled)
        } else newName.trim()
        saveMetadata()
    }

    @Synchronized
    override fun replaceFlag(flag: Flag, newFlag: Flag) {
        // If the old flag is not in the set, the new one is still added.
        flags.remove(flag)
        flags.add(newFlag)
        flagsSubject.onNext(flags.sortedBy { it.time })
        saveMetadata()
    }

    @Synchronized
    override fun removeFlag(flag: Flag) {
        flags.remove(flag)
        // The flag's copied image file is deleted along with the flag.
        flag.imagePath?.also { File(it).delete() }
        flagsSubject.onNext(flags.sortedBy { it.time })
        saveMetadata()
    }

    override fun seekTo(position: Int) {
        player.seekTo(position, false)
    }

    fun getMetadataFile(): File {
        return getSessionDir().resolve("metadata.json")
    }

    fun getDuration(): Long {
        return player.getDuration() + audioRecorder.getElapsedTime()
    }

    /**
     * Recording duration, never less than the last reported elapsed time.
     */
    private fun getLongestDuration(): Long {
        return max(getDuration(), elapsedMs)
    }

    override fun getCurrentTime(): Long {
        // While recording, new flags take the current end of the recording; otherwise they take
        // the player's position.
        return if (stateSubject.value == RecordingState.RECORDING) getDuration() else player.getPosition().toLong()
    }

    override fun observeState(): Observable<RecordingState> {
        return stateSubject
    }

    override fun observeTime(): Observable<Long> {
        // Each subscription polls on its own 200 ms timer, starting at once; distinctUntilChanged
        // drops ticks where elapsedMs did not change, such as while paused.
        return Observable
            .interval(0, 200, TimeUnit.MILLISECONDS)
            .map {
                // Keep the largest duration seen so far
                if (stateSubject.value == RecordingState.RECORDING) {
                    saveMetadata()
                    elapsedMs = max(getDuration(), elapsedMs)
                }
                elapsedMs
            }
            .distinctUntilChanged()
    }

    override fun observeProgress(): Observable<PlayerState> {
        // Polls the player every 100 ms and emits only when playing state, position or speed
        // changes.
        return Observable
            .interval(0, 100, TimeUnit.MILLISECONDS)
            .map {
                if (stateSubject.value == RecordingState.RELEASED) {
                    // After release the player is not queried, and a fixed idle state is emitted
                    // instead.
                    PlayerState(false, 0, 1f)
                } else {
                    PlayerState(
                        player.isPlaying(),
                        player.getPosition(),
                        player.getSpeed()
                    )
                }
            }
            .distinctUntilChanged()
    }

    override fun pausePlayer() {
        player.pause()
    }

    override fun pause() {
        // The state becomes PAUSED before the recorder stops, so the time ticks stop saving and
        // advancing elapsedMs.
        stateSubject.onNext(RecordingState.PAUSED)
        audioRecorder.stop()
        val sessionDir = getSessionDir()
        // segments.last() throws if resume was never called.
        player.addTrack(sessionDir, segments.last())

        if (player.getPosition() != 0L) {
            player.seekTo(0, true)
        }
        pausePlayer()

        // Takes the duration after the segment was given to the player, keeping the larger of it
        // and the previous value.
        elapsedMs = getLongestDuration()
    }

    @Synchronized
    override fun resume() {
        pausePlayer()
        stateSubject.onNext(RecordingState.RECORDING)
        val fileName = UUID.randomUUID().toString() + ".m4a"
        // Each segment stores its start in recording time and the wall clock at that start.
        // Example: after 12000 ms recorded, resuming at wall time W adds Track(12000, W, file),
        // and a flag at 15000 ms then maps to W + 3000.
        segments.add(Track(getLongestDuration(), System.currentTimeMillis(), fileName))

        this.audioRecorder.start(getSessionDir().resolve(fileName))
    }
}
