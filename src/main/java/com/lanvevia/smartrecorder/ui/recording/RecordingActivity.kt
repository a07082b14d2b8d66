/*
 * Drives one recording session screen: it restores or starts the session from the launch extras,
 * wires the recording and playback controls to the shared session object, and adds flags for the
 * current moment, whether plain, text or image. Every button and observer goes through
 * currentRecorderInteractor, cast to RecordingSession for the player, recorder and state subject,
 * so that object must be assigned before onCreate reads it. Time, state and progress streams
 * update the panels on uiScheduler. Leaving, deleting and exporting each release the player and
 * stop the recorder before the activity finishes or the archive is built.
 */
package com.lanvevia.smartrecorder.ui.recording

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditCommentActivity
import com.lanvevia.smartrecorder.ui.view.NotSwipableViewPager
import com.lecty.app.R
import app.recording.session.PlayerCallback
import app.recording.session.RecordingSession
import recording.model.Flag
import recording.model.Quality
import recording.model.RecordingId
import recording.model.RecordingState
import recording.model.Track
import app.dto.RecordingMetaDTO
import app.mvp.base.InjectableActivity
import billing.PurchaseHelper
import app.recording.dialogs.ConfirmDeleteDialogFragment
import app.recording.dialogs.FlagChangeListener
import app.recording.dialogs.PlayerControls
import app.recording.dialogs.PlayerListener
import app.recording.dialogs.RecordingControls
import app.recording.dialogs.RecordingMenuDialogFragment
import app.recording.dialogs.RecordingStopListener
import app.recording.dialogs.RenameRecordingDialogFragment
import app.flags.di.CommentsFragment
import app.review.FileOpener
import app.review.NullChecks
import app.smartrecorder.core.util.formattedString
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import io.reactivex.Single
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Plays the listener roles the dialogs call back into: rename, delete, menu export and naming.
 */
class RecordingActivity : InjectableActivity(), PlayerListener, FlagChangeListener, RecordingStopListener {

    /**
     * Playback or recording time in ms taken when the camera or gallery button is pressed, so the
     * image flag marks that moment, not the later moment the result returns.
     */
    private var imageFlagTime: Long = 0
    private lateinit var recordingTopPanel: RecordingControls
    private lateinit var playerNavigationPanel: PlayerControls

    /**
     * Must be set by the time super.onCreate returns, because onCreate reads and casts it right
     * after; most handlers assume the object is a RecordingSession.
     */
    lateinit var currentRecorderInteractor: PlayerCallback
    /**
     * Holds the time, state, progress and export subscriptions; all are disposed together in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    lateinit var ioScheduler: Scheduler
    lateinit var uiScheduler: Scheduler
    /**
     * Set by createImageFile and read when the camera result arrives, because the result for an
     * EXTRA_OUTPUT capture carries no image data.
     */
    private lateinit var currentPhotoPath: String

    /**
     * Pager titles are looked up here by page position, so page order must follow this order.
     */
    enum class Tab(val titleRes: Int) {
        AUDIO(R.string.recording_audio),
        COMMENTS(R.string.recording_comments)
    }

    private lateinit var viewPager: NotSwipableViewPager

    /**
     * Session setup runs only on first creation; on recreation the session object keeps its state
     * and only views and subscriptions are rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording)

        if (savedInstanceState == null) {
            if (intent.hasExtra(RECORDING_ID_EXTRA)) {
                // The previous session is torn down first, player released, recorder stopped and
                // RELEASED emitted, so the fields that follow replace a stopped session.
                val interactor = currentRecorderInteractor as RecordingSession
                val id = intent.getSerializableExtra(RECORDING_ID_EXTRA) as RecordingId
                val subfolder = intent.getStringExtra(FOLDER_NAME_EXTRA)
                interactor.player.release()
                interactor.audioRecorder.stop()
                interactor.stateSubject.onNext(RecordingState.RELEASED)
                // Id and subfolder are set before the metadata file and session directory are
                // looked up below; a missing folder extra becomes an empty subfolder.
                interactor.recordingId = id
                interactor.subfolder = subfolder ?: ""
                // Restore the session from its saved metadata, or start an empty one
                interactor.elapsedMs = if (interactor.getMetadataFile().exists()) {
                    // A missing name in the metadata becomes an empty name, which later makes the
                    // back action ask for one.
                    val meta = Gson().fromJson(interactor.getMetadataFile().readText(), RecordingMetaDTO::class.java)
                    interactor.sessionName = meta.name ?: ""
                    interactor.startDate = Date(meta.date)
                    interactor.segments = meta.tracks?.map { Track(it.time, it.date, it.trackName) }?.toMutableList()
                            ?: ArrayList()
                    // Image paths in the metadata are resolved against the session directory into
                    // absolute paths; flags go into a HashSet, so equal flags collapse into one,
                    // and observers receive them sorted by time.
                    interactor.flags = meta.marks?.map { mark ->
                        Flag(mark.time, Date(mark.date), mark.text,
                                mark.image?.let { interactor.getSessionDir().resolve(it).absolutePath }, null)
                    }?.toCollection(HashSet()) ?: HashSet()
                    interactor.flagsSubject.onNext(interactor.flags.sortedBy { it.time })
                    // The stored quality is applied here, but a QUALITY_EXTRA processed below
                    // overrides it.
                    meta.quality?.let { interactor.audioRecorder.setQuality(Quality.Companion.fromValue(it)) }
                    meta.duration
                } else {
                    interactor.segments = ArrayList()
                    interactor.sessionName = ""
                    interactor.startDate = Date()
                    interactor.flags = HashSet()
                    interactor.flagsSubject.onNext(interactor.flags.sortedBy { it.time })
                    0L
                }
                interactor.getSessionDir().mkdirs()
                // The directory is created before the tracks are loaded into the player.
                interactor.player.loadTracks(interactor.getSessionDir(), interactor.segments)
                // elapsedMs is recomputed from what was loaded, replacing the value picked above.
                interactor.elapsedMs = interactor.getDuration()
                // Any recorded length resumes as PAUSED, which shows the player panel; zero length
                // gives NOT_STARTED.
                if (interactor.elapsedMs != 0L) {
                    interactor.stateSubject.onNext(RecordingState.PAUSED)
                } else {
                    interactor.stateSubject.onNext(RecordingState.NOT_STARTED)
                }
            }
            if (intent.hasExtra(QUALITY_EXTRA)) {
                val quality = intent.getSerializableExtra(QUALITY_EXTRA) as Quality
                (currentRecorderInteractor as RecordingSession).audioRecorder.setQuality(quality)
            }
            // Autostart runs after restore and quality setup, so recording resumes on the prepared
            // session.
            if (intent.getBooleanExtra(AUTOSTART_EXTRA, false)) {
                currentRecorderInteractor.resume()
            }
        }


        // The three lambdas handle the record, pause and back buttons in that order.
        recordingTopPanel = RecordingControls(findViewById(R.id.recording_top_panel),
                {
                    startRecordingClick()
                },
                {
                    currentRecorderInteractor.pause()
                },
                {
                    backClick()
                })
        playerNavigationPanel = PlayerControls(findViewById(R.id.player_navigation), {

            val player = (currentRecorderInteractor as RecordingSession).player
            // Each tap moves to the next speed in the cycle 1 to 1.5 to 2 to 0.5 and back to 1;
            // any other speed, 0.5 included, falls to else and becomes 1.
            when (player.getSpeed()) {
                1f -> {
                    player.setSpeed(1.5f)
                }
                1.5f -> {
                    player.setSpeed(2f)
                }
                2f -> {
                    player.setSpeed(0.5f)
                }
                else -> {
                    player.setSpeed(1f)
                }
            }
        }, {
            val player = (currentRecorderInteractor as RecordingSession).player
            // Jumps back 30 s from the current position, for example from 45000 ms to 15000 ms;
            // forward below adds the same amount.
            player.seekTo(player.getPosition().toInt() - 30000, false)
        }, {
            val player = (currentRecorderInteractor as RecordingSession).player
            player.seekTo(player.getPosition().toInt() + 30000, false)
        }, {
            currentRecorderInteractor.pausePlayer()
        }, {
            (currentRecorderInteractor as RecordingSession).player.play()
        }, {
            menuClick()
        }, object : SeekBar.OnSeekBarChangeListener {
            // Only drags by the user seek; progress set by the progress observer below has
            // fromUser false and does not loop back into a seek.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val recorderInteractor = (currentRecorderInteractor as RecordingSession)
                    recorderInteractor.player.seekTo(progress, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        val flagsView = findViewById<View>(R.id.recording_flags_layout)
        flagsView.findViewById<ImageView>(R.id.recording_navigation_camera).setOnClickListener {
            imageFlagTime = currentRecorderInteractor.getCurrentTime()
            // The camera path asks for storage write access, since the photo goes to a file; the
            // answer comes back in onRequestPermissionsResult under AUDIO_VIEW_CAMERA_PERMISSION.
            if (ContextCompat.checkSelfPermission(this@RecordingActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@RecordingActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        AUDIO_VIEW_CAMERA_PERMISSION)
            } else {
                launchCamera()
            }
        }
        // Adds a flag at the current time with no text or image.
        flagsView.findViewById<ImageView>(R.id.recording_navigation_flag).setOnClickListener {
            currentRecorderInteractor.addFlagNow()
        }
        // Reading storage is needed to open the picked image; a denial shows nothing.
        flagsView.findViewById<ImageView>(R.id.recording_navigation_image).setOnClickListener {
            imageFlagTime = currentRecorderInteractor.getCurrentTime()
            if (ContextCompat.checkSelfPermission(this@RecordingActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@RecordingActivity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        GALLERY_PERMISSION)
            } else {
                pickImage()
            }
        }
        flagsView.findViewById<ImageView>(R.id.recording_navigation_text).setOnClickListener {
            addText()
        }

        // Each stream is processed on uiScheduler, so view updates run there.
        disposables.addAll(currentRecorderInteractor.observeTime().observeOn(uiScheduler).subscribeOn(ioScheduler)
                .subscribe({
                    val duration = it.toDuration(DurationUnit.MILLISECONDS)
                    recordingTopPanel.durationText.text = duration.formattedString
                    playerNavigationPanel.duration.text = duration.formattedString
                    // The seek bar range spans the whole recording in ms, so progress maps
                    // straight to a seek position; a 90 s recording gives a max of 90000.
                    playerNavigationPanel.seekBar.max = duration.toInt(DurationUnit.MILLISECONDS)
                }, NullChecks::requireThrowable),
                currentRecorderInteractor.observeState().observeOn(uiScheduler).subscribeOn(ioScheduler).subscribe({
                    recordingTopPanel.setState(it)
                    // The player panel is visible only while PAUSED; in every other state it is
                    // hidden, and each PAUSED event resets it to the play button.
                    if (it == RecordingState.PAUSED) {
                        playerNavigationPanel.root.visibility = View.VISIBLE
                        playerNavigationPanel.showPlay()
                    } else playerNavigationPanel.root.visibility = View.GONE
                }, NullChecks::requireThrowable),
                currentRecorderInteractor.observeProgress().observeOn(uiScheduler).subscribeOn(ioScheduler)
                        .subscribe({
                            val current = it.currentTime.toDuration(DurationUnit.MILLISECONDS)
                            playerNavigationPanel.currentTime.text = current.formattedString
                            playerNavigationPanel.seekBar.progress = current.toInt(DurationUnit.MILLISECONDS)
                            // While playing, only the pause button shows; otherwise showPlay
                            // switches back.
                            if (it.isPlaying) {
                                playerNavigationPanel.play.visibility = View.GONE
                                playerNavigationPanel.pause.visibility = View.VISIBLE
                            } else playerNavigationPanel.showPlay()
                            // Speed is shown with one decimal, for example 1.5 becomes "1.5x" and
                            // 2 becomes "2.0x".
                            playerNavigationPanel.speed.text = "${String.format("%.1f", it.speed)}x"
                        }, NullChecks::requireThrowable)
        )
        viewPager = findViewById<NotSwipableViewPager>(R.id.viewpager)
        val adapter = RecordingPagerAdapter(supportFragmentManager, this)
        // The pager holds only the comments page; its title is the first Tab title, since titles
        // are looked up by position.
        adapter.fragments.add(CommentsFragment())
        viewPager.adapter = adapter
        // A limit of 3 keeps every page of this adapter alive when not shown.
        viewPager.offscreenPageLimit = 3
        val tabLayout = findViewById<TabLayout>(R.id.recording_tablayout)
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Resumes at once when audio permission is held; otherwise it only asks, and recording starts
     * on a later tap.
     */
    private fun startRecordingClick() {
        if (ContextCompat.checkSelfPermission(this@RecordingActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            currentRecorderInteractor.resume()
        } else {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), MY_PERMISSIONS_REQUEST_RECORD_AUDIO)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            GALLERY_PERMISSION -> {
                // Checks for any granted entry, so an empty result from a cancelled request counts
                // as denied.
                if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                    pickImage()
                }
            }
            AUDIO_VIEW_CAMERA_PERMISSION -> {
                if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                    launchCamera()
                } else {
                    Toast.makeText(this, R.string.need_storage_permission, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * The flag is created before the editor opens, so it stays even if no text is entered.
     */
    private fun addText() {
        val flag = currentRecorderInteractor.addFlagNow()
        startActivity(EditCommentActivity.Companion.createIntent(this, flag))
    }

    /**
     * Serves both the top panel back button and the system back key.
     */
    private fun backClick() {
        val recorderInteractor = (currentRecorderInteractor as RecordingSession)
        // A blank name, empty or whitespace only, opens the naming dialog with saveAndFinish set.
        // The activity finishes from onNameEntered once a name is given.
        if (recorderInteractor.sessionName.isBlank()) {
            showRecordingNameDialog(true)
        } else {
            saveAndFinish()
        }
    }

    /**
     * saveAndFinish travels with the dialog and returns through onNameEntered; the current name
     * pre-fills the field.
     */
    private fun showRecordingNameDialog(saveAndFinish: Boolean) {
        val dialog = RenameRecordingDialogFragment.newInstance(saveAndFinish,
                (currentRecorderInteractor as RecordingSession).sessionName)
        dialog.show(supportFragmentManager, DIALOG_RECORDING_NAME_TAG)
    }

    /**
     * Permission is checked again here because the permission callback also calls this. Nothing
     * happens when no app can handle the capture intent or the file cannot be created.
     */
    private fun launchCamera() {
        if (ContextCompat.checkSelfPermission(this@RecordingActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                takePictureIntent.resolveActivity(packageManager)?.also {
                    val photoFile: File? = try {
                        createImageFile()
                    } catch (ex: IOException) {
                        null
                    }
                    // Continue only if the File was successfully created
                    photoFile?.also {
                        // The authority must match the FileProvider declared for the app, or
                        // getUriForFile throws.
                        val photoURI: Uri = FileProvider.getUriForFile(
                                applicationContext,
                                "com.lecty.app.fileprovider",
                                it
                        )
                        // The camera app writes the full image to this URI, and the result handler
                        // reads it back through currentPhotoPath.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                    }
                }
            }
        }
    }

    private fun pickImage() {
        if (ContextCompat.checkSelfPermission(this@RecordingActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Opens any app that returns image content; the result arrives under
            // GALLERY_RESULT_CODE.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(intent, GALLERY_RESULT_CODE)
        }
    }

    override fun onRenameClick() {
        showRecordingNameDialog(false)
    }

    override fun onDeleteClick() {
        ConfirmDeleteDialogFragment().show(supportFragmentManager, DIALOG_CONFIRM_RECORDING_DELETE_TAG)
    }

    /**
     * Cancelled or failed results fall through both branches and add no flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery branch: the picked content is decoded and written again as a JPEG inside the
        // app's files directory, so the flag points to a file this app owns.
        if (resultCode == RESULT_OK && requestCode == GALLERY_RESULT_CODE) {
            if (data != null) {
                // Content that does not decode as an image adds no flag.
                val photoBitmap = contentResolver.openInputStream(data.data as Uri).use { BitmapFactory.decodeStream(it) }
                        ?: return

                // Seconds resolution: names follow the yyyyMMdd_HHmmss pattern.
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.US).format(Date())
                val imageTmpFile = File(filesDir, "JPEG_${timeStamp}" + ".jpg")
                // Quality 100 is the top JPEG setting, so the copy loses as little detail as
                // possible.
                FileOutputStream(imageTmpFile).use { photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

                (currentRecorderInteractor as RecordingSession).addImageFlag(imageTmpFile, imageFlagTime)
                // The bitmap is recycled only after the file is written and the flag added.
                photoBitmap.recycle()
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // The camera branch uses the file made by createImageFile and the time saved when the
            // button was pressed.
            val photoFile = File(currentPhotoPath)
            (currentRecorderInteractor as RecordingSession).addImageFlag(photoFile, imageFlagTime)
        }
    }

    /**
     * Back goes through the naming check instead of just finishing.
     */
    override fun onBackPressed() {
        backClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super stops further updates to views of a destroyed activity.
        disposables.dispose()
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(Date())
        // The external pictures directory is app-specific storage; the !! throws if it is
        // unavailable, and launchCamera then skips the capture.
        val photoDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
                "JPEG_${timeStamp}_",
                ".jpg",
                photoDir
        ).apply {
            // createTempFile adds a unique part between prefix and suffix, so captures in the same
            // second get separate files.
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Titles come from Tab by position, so each index in fragments needs a matching Tab entry.
     */
    class RecordingPagerAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {
        var fragments: MutableList<Fragment> = mutableListOf()
        override fun getPageTitle(position: Int) = context.getString(Tab.values()[position].titleRes)

        override fun getCount() = fragments.size

        override fun getItem(position: Int) = fragments[position]
    }

    /**
     * Same teardown as at session restore, then RESULT_OK tells the caller the session was saved.
     */
    fun saveAndFinish() {
        val recorderInteractor = (currentRecorderInteractor as RecordingSession)
        recorderInteractor.player.release()
        recorderInteractor.audioRecorder.stop()
        recorderInteractor.stateSubject.onNext(RecordingState.RELEASED)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The name is saved first so it is in place before saveAndFinish releases the session.
     */
    override fun onNameEntered(name: String, saveAfterDismiss: Boolean) {
        (currentRecorderInteractor as RecordingSession).setName(name)
        if (saveAfterDismiss) {
            saveAndFinish()
        }
    }

    private fun menuClick() {
        RecordingMenuDialogFragment.newInstance().show(supportFragmentManager, DIALOG_MENU_TAG)
    }

    /**
     * Does nothing for non-premium users.
     */
    override fun onExportClick() {
        if (PurchaseHelper.isPremium(this)) {
            val interactor = (currentRecorderInteractor as RecordingSession)
            // An active recording is paused first so the export reads finished segments.
            if (interactor.stateSubject.value == RecordingState.RECORDING) {
                interactor.pause()
            }
            // Export runs only in PAUSED; for any other state, such as NOT_STARTED, the Single
            // fails with IOException and no file is opened.
            val archiveSingle = if (interactor.stateSubject.value == RecordingState.PAUSED) {
                interactor.exportInteractor.exportArchive(interactor.startDate, interactor.flags, interactor
                        .segments, interactor.getSessionDir())
            } else {
                Single.error<File>(IOException())
            }
            // The subscription joins the others, so closing the screen disposes an export still in
            // progress.
            disposables.addAll(archiveSingle.observeOn(uiScheduler).subscribeOn(ioScheduler).subscribe({
                FileOpener.open(this, it)
            }, NullChecks::requireThrowable))
        }
    }

    /**
     * Teardown runs before the delete so the player and recorder no longer use files in the
     * directory.
     */
    override fun onDeleteConfirmed() {
        val recorderInteractor = (currentRecorderInteractor as RecordingSession)
        recorderInteractor.player.release()
        recorderInteractor.audioRecorder.stop()
        recorderInteractor.stateSubject.onNext(RecordingState.RELEASED)
        // Removes the session directory with all its tracks, images and metadata.
        recorderInteractor.getSessionDir().deleteRecursively()
        setResult(RESULT_OK)
        finish()
    }


    companion object {
        private const val RECORDING_ID_EXTRA = "RECORDING_ID_EXTRA"
        private const val FOLDER_NAME_EXTRA = "FOLDER_NAME_EXTRA"
        private const val AUTOSTART_EXTRA = "AUTOSTART_EXTRA"
        private const val QUALITY_EXTRA = "QUALITY_EXTRA"

        private const val DIALOG_RECORDING_NAME_TAG = "RECORDING_NAME_DIALOG"
        private const val DIALOG_CONFIRM_RECORDING_DELETE_TAG = "CONFIRM_DELETE_DIALOG"
        private const val DIALOG_MENU_TAG = "RECORDING_MENU_DIALOG"

        /**
         * Distinct codes let onActivityResult and onRequestPermissionsResult tell requests apart.
         */
        private const val GALLERY_RESULT_CODE = 10000
        private const val AUDIO_VIEW_CAMERA_PERMISSION = 10001
        private const val REQUEST_TAKE_PHOTO = 10002
        private const val GALLERY_PERMISSION = 10003
        private const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 10004

        /**
         * The id and quality go in as Serializable extras, which is how onCreate reads them back;
         * autostart makes the screen resume recording as soon as setup ends.
         */
        fun createIntent(context: Context, recordingId: RecordingId, autostart: Boolean, quality: Quality, folder: String): Intent =
                Intent(context, RecordingActivity::class.java).apply {
                    putExtra(RECORDING_ID_EXTRA, recordingId)
                    putExtra(FOLDER_NAME_EXTRA, folder)
                    putExtra(AUTOSTART_EXTRA, autostart)
                    putExtra(QUALITY_EXTRA, quality)
                }
    }
}
