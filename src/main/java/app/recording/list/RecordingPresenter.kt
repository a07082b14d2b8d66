/*
 * Lists one directory under the app's private tracks directory as folders and recordings, and runs
 * file operations on it. Each operation builds an Rx chain that does its file work on ioScheduler.
 * Most chains then re-read the listing through recordings, switch to uiScheduler and pass the
 * result to postToView inside a handler object. Every subscription is registered to end when the
 * view detaches. A recording is a directory named FOLDER_RECORDING_PREFIX plus its raw id, holding
 * a metadata.json that Gson parses into RecordingMetaDTO. An empty args.folderName means the root
 * tracks directory.
 */
package app.recording.list

import android.content.Context
import app.dto.RecordingMetaDTO
import app.review.NullChecks
import app.mvp.base.SubscriptionPresenter
import app.mvp.base.UntilEvent
import app.recording.Exporter
import app.recordings.adapter.CheckableRecordingInfo
import app.recordings.adapter.Folder
import com.google.gson.Gson
import com.lecty.app.R
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import recording.model.Flag
import recording.model.Quality
import recording.model.RecordingId
import recording.model.RecordingInfo
import recording.model.RecordingMetadata
import recording.model.Track
import java.io.File
import java.util.Date
import java.util.HashSet

class RecordingPresenter(
    val context: Context,
    val uiScheduler: Scheduler,
    val ioScheduler: Scheduler,
    private val exportInteractor: Exporter,
    val args: RecordingListView.Args
) : SubscriptionPresenter<RecordingListView>(), RecordingListPresenter {

    /**
     * The view gets a first non-edit state as soon as it is attached, before any listing has been
     * loaded.
     */
    override fun attachView(view: RecordingListView) {
        super.attachView(view)
        showState(view, false)
    }

    /**
     * When no view is attached or its reference has been cleared, nothing is rendered.
     */
    fun exitEditMode() {
        view?.get()?.let {
            showState(it, false)
        }
    }

    fun loadFolders() {
        // The loader runs on ioScheduler and its list reaches the view on uiScheduler, wrapped in
        // MoveFolderResultHandler.
        val subscription = Single.fromCallable(TrackFolderLoader<Any>(this))
            .observeOn(uiScheduler).subscribeOn(ioScheduler)
            .subscribe({ list -> postToView(list.let { MoveFolderResultHandler(this, it) }) }, NullChecks::requireThrowable)
        addSubscription(subscription, UntilEvent.UNTIL_DETACHED)
    }

    fun createFolder(folderName: String) {
        val task: Completable = Completable.fromAction(CreateFolderTask(this, folderName))
        // andThen subscribes to recordings only after CreateFolderTask completes, so the refreshed
        // listing already contains the new folder.
        val result: Single<List<CheckableRecordingInfo>> = task
            .andThen(recordings)
            .observeOn(uiScheduler)
            .subscribeOn(ioScheduler)
        val subscription = result.subscribe({ list -> postToView(list.let { RecordingsLoadedConsumer<Any>(this, it) }) }, NullChecks::requireThrowable)
        addSubscription(subscription, UntilEvent.UNTIL_DETACHED)
    }

    fun exportRecording(recordingId: RecordingId) {
        // Looks up the recording directory and rebuilds RecordingMetadata from its metadata.json,
        // then hands date, flags, tracks and directory to exportArchive. The file it returns is
        // shared through FileShareAction.
        val single = Single.fromCallable<RecordingMetadata> {
            val folder = recordingFolder
            // Matching is by prefix plus a substring test on the raw id, and the first match in
            // listing order is used.
            val recordingDir = folder?.listFiles()?.find { f ->
                f.name.startsWith(FOLDER_RECORDING_PREFIX) && f.name.contains(recordingId.rawId)
            }
            var result: RecordingMetadata? = null
            if (recordingDir != null) {
                val file = folder!!.resolve(recordingDir)
                val metadata = file.resolve(METADATA_FILE_NAME)
                val content = metadata.readText()
                val metadataDto = Gson().fromJson(content, RecordingMetaDTO::class.java)
                val tracksDto = metadataDto.tracks
                val markersDto = metadataDto.marks
                result = RecordingMetadata(
                    file,
                    metadataDto.name ?: "",
                    Date(metadataDto.date),
                    tracksDto?.map { Track(it.time, it.date, it.trackName) }?.toMutableList() ?: mutableListOf(),
                    markersDto?.map { Flag(it.time, Date(it.date), it.text, it.image, null) }?.toHashSet() ?: HashSet()
                )
            }
            result
        }.flatMap { exportInteractor.exportArchive(it.recordingDate, it.flags, it.tracks, it.file) }
            .observeOn(uiScheduler)
            .subscribeOn(ioScheduler)
        val subscription = single.subscribe({ file -> postToView(file.let { FileShareAction<Any>(it) }) }, NullChecks::requireThrowable)
        addSubscription(subscription, UntilEvent.UNTIL_DETACHED)
    }

    fun moveRecordings(name: String, selectedRecordings: Collection<RecordingId>) {
        // Converts ids to directory names. For example, raw id "abc" becomes
        // FOLDER_RECORDING_PREFIX followed by "abc", the form that recordings strips again.
        val rawIds = selectedRecordings.map { "$FOLDER_RECORDING_PREFIX${it.rawId}" }
        val task = Completable.fromAction(RecordingCopyTask(this, rawIds, name))
        val result = task.andThen(recordings)
            .observeOn(uiScheduler)
            .subscribeOn(ioScheduler)
        val subscription = result
            .subscribe({ list -> postToView(list.let { FolderMoveAction<Any>(this, it) }) }, NullChecks::requireThrowable)
        addSubscription(subscription, UntilEvent.UNTIL_DETACHED)
    }

    fun renameFolder(current: String, name: String) {
        // Both names are resolved inside recordingFolder. If that folder is null, nothing is
        // renamed, but the listing is still reloaded.
        val task = Completable.fromAction { recordingFolder?.let { it.resolve(current).renameTo(it.resolve(name)) } }
            .andThen(recordings)
            .observeOn(uiScheduler)
            .subscribeOn(ioScheduler)
        val subscription = task.subscribe({ list -> postToView(list.let { RecordingSelectAction<Any>(this, it) }) },
                                      NullChecks::requireThrowable)
        addSubscription(subscription, UntilEvent.UNTIL_DETACHED)
    }

    fun renameRecording(recordingId: RecordingId, name: String) {
        // Only the name field of metadata.json is rewritten. The recording directory itself keeps
        // its name, so its id does not change.
        val task = Completable.fromAction {
            val folder = recordingFolder
            val file = folder?.listFiles()?.find { f: File ->
                f.name.startsWith(FOLDER_RECORDING_PREFIX) && f.name.contains(recordingId.rawId)
            }
            if (file != null) {
                val metadataFile = folder!!.resolve(file).resolve(METADATA_FILE_NAME)
                val metadataJson = metadataFile.readText()
                val dto = Gson().fromJson(metadataJson, RecordingMetaDTO::class.java)
                // Blank input falls back to the untitled string resource. Other input is trimmed,
                // so "  Lecture 3 " is stored as "Lecture 3".
                val newName = if (name.trim().isEmpty()) {
                    context.getString(R.string.recording_untitled)
                } else {
                    name.trim()
                }
                // Positional copy that keeps date, duration, quality, tracks and marks and
                // replaces only the name.
                val newMetadata = dto.copy(newName, dto.date, dto.duration, dto.quality, dto.tracks, dto.marks)
                val json = Gson().toJson(newMetadata)
                metadataFile.writeText(json)
            }
        }
            .andThen(recordings)
            .observeOn(uiScheduler)
            .subscribeOn(ioScheduler)
        val subscription = task.subscribe({ list -> postToView(list.let { RecordingDeleteAction<Any>(this, it) }) },
                                      NullChecks::requireThrowable)
        addSubscription(subscription, UntilEvent.UNTIL_DETACHED)
    }

    /**
     * The returned Completable is lazy, so nothing is deleted until the caller subscribes. Each
     * name is resolved against recordingFolder, and deleteRecursively removes the whole directory,
     * metadata included.
     */
    fun deleteFiles(selectedRecordings: Collection<String>): Completable {
        return Completable.fromAction {
            val folder = recordingFolder
            for (name in selectedRecordings) {
                val file = folder?.resolve(name)
                if (file != null) {
                    file.deleteRecursively()
                }
            }
        }
    }

    /**
     * Empty folderName selects the tracks root itself. Any other value selects a subdirectory of
     * that root with this name.
     */
    val recordingFolder: File?
        get() = if (args.folderName.isEmpty()) {
            tracksFolder
        } else {
            tracksFolder?.resolve(args.folderName)
        }

    /**
     * Null when filesDir is null.
     */
    val tracksFolder: File?
        get() = context.filesDir?.resolve(TRACKS_FOLDER_NAME)

    /**
     * isRoot is derived only from an empty folderName, so the same args always give the same
     * folder name and root flag.
     */
    fun showState(view: RecordingListView, editMode: Boolean) {
        val folderName = args.folderName
        val isRoot = folderName.isEmpty()
        val viewState = RecordingListView.State(editMode, folderName, isRoot)
        view.renderState(viewState)
    }

    /**
     * Each access builds a new Single, so every subscription lists the directory again and
     * reflects any file changes made earlier in the chain.
     */
    val recordings: Single<List<CheckableRecordingInfo>>
        get() = Single.fromCallable {
            val folder = recordingFolder
            // Only prefixed entries count as recordings. Each one is expected to contain a
            // readable metadata.json.
            val tracks = folder?.listFiles()?.filter { it.name.startsWith(FOLDER_RECORDING_PREFIX) }
            val recordingInfos = tracks
                ?.map {
                    val id = it.name.removePrefix(FOLDER_RECORDING_PREFIX)
                    val file = folder!!.resolve(it)
                    val metadata = file.resolve(METADATA_FILE_NAME)
                    val metadataStr = metadata.readText()
                    val metadataDTO = Gson().fromJson(metadataStr, RecordingMetaDTO::class.java)
                    // A null or empty stored name is shown as the untitled string, and a missing
                    // quality defaults to Quality.LOW.
                    val name = metadataDTO.name?.ifEmpty { null } ?: context.getString(R.string.recording_untitled)
                    val date = Date(metadataDTO.date)
                    val quality = metadataDTO.quality?.let { Quality.Companion.fromValue(it) } ?: Quality.LOW
                    RecordingInfo(name, quality, RecordingId(id), date, metadataDTO.duration, file)
                }?.sortedWith(compareByDescending<RecordingInfo> { it.date })

            // Folders are the non-prefixed directories, sorted by name. Each carries its entry
            // count, or 0 when list() returns null.
            val folders = folder?.listFiles()
                ?.filter { !it.name.startsWith(FOLDER_RECORDING_PREFIX) && it.isDirectory }
                ?.sortedWith(compareBy { it.name })
                ?.map { CheckableRecordingInfo(null, Folder(it.name, it.list()?.size ?: 0), false) }

            // Folders come first in name order, followed by recordings newest first. If the
            // directory is missing or cannot be listed, the result is an empty list.
            val recordingItems = recordingInfos?.map { CheckableRecordingInfo(it, null, false) }
            when {
                folders == null && recordingItems == null -> emptyList()
                folders == null -> recordingItems
                recordingItems == null -> folders
                else -> folders + recordingItems
            }
        }

    /**
     * These names define the on-disk layout: filesDir/tracks, then an optional folder, then
     * prefixed recording directories, each containing metadata.json.
     */
    companion object {
        private const val METADATA_FILE_NAME = "metadata.json"
        // Directories holding a recording carry this marker at the start of their name
        private const val FOLDER_RECORDING_PREFIX = "\ud83d\udd34"
        private const val TRACKS_FOLDER_NAME = "tracks"
    }
}
