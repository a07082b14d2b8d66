/*
 * Drives the recording screen end to end under Robolectric. Each test opens MainActivity and taps
 * as a user would, then builds the RecordingActivity it started from the captured intent.
 * Afterwards it checks views, preferences, started or stopped services, and the session's metadata
 * file. RxJava's io and main-thread work runs inline, while computation work waits on the
 * TestScheduler clock. Timed UI updates therefore happen only when a test calls tick() or advances
 * the clock. Static state is reset after every test: the Rx plugin hooks, FileProvider's cache and
 * PurchaseHelper.premiumUnlocked.
 */
package com.lanvevia.smartrecorder.ui.recording;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lanvevia.smartrecorder.service.PlayerService;
import com.lanvevia.smartrecorder.service.RecorderService;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditCommentActivity;
import com.lecty.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import app.dto.RecordingMetaDTO;
import app.recording.PlaybackManager;
import app.recording.RecordingManager;
import app.recording.session.RecordingSession;
import billing.PurchaseHelper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import recording.model.Flag;
import recording.model.RecordingState;

/** Each job of the recording screen, started from MainActivity's Record tab as a user starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingJobsTest.SpeedPlayer.class, RecordingJobsTest.SlowRecorder.class})
public class RecordingJobsTest {
    /** Robolectric's MediaPlayer has no native playback params; a device always has them. */
    @Implements(MediaPlayer.class)
    public static class SpeedPlayer extends ShadowMediaPlayer {
        /**
         * A fresh player reports speed 1. getPlaybackParams hands out a new object that carries
         * only the speed, so a caller editing the returned params cannot change what is stored.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);
        @Implementation protected PlaybackParams getPlaybackParams() { return new PlaybackParams().setSpeed(params.getSpeed()); }
        /**
         * The caller's object is kept as given. The playback test reads it back through
         * Shadow.extract to see which speed reached the player.
         */
        @Implementation protected void setPlaybackParams(PlaybackParams p) { params = p; }
    }

    /** A device's MediaRecorder takes time to start; Robolectric's could start in the millisecond of the last stop. */
    @Implements(MediaRecorder.class)
    public static class SlowRecorder extends ShadowMediaRecorder {
        @Implementation protected void start() {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so it fails the test instead of being
                // swallowed.
                throw new AssertionError(e);
            }
            super.start();
        }
    }

    // Virtual time for the computation scheduler. Nothing scheduled on it runs until a test
    // advances it.
    private final TestScheduler clock = new TestScheduler();
    private Application app;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private Intent recordingIntent;

    @Before
    public void setUp() {
        // Trampoline runs io and main-thread work at once on the calling thread. File writes and
        // view updates are therefore finished when a click returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // every recorded track plays for a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        // FileProvider keeps the first test's folders in a static cache
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Removes the scheduler hooks so that later tests and classes get the real schedulers
        // again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // premiumUnlocked is a static field and outlives the test, so it is cleared here.
        PurchaseHelper.premiumUnlocked = false;
    }

    private SharedPreferences settings() {
        // Mode 0 is Context.MODE_PRIVATE. This is the "app_settings" file that the tests use to
        // set quality and premium and read them back.
        return app.getSharedPreferences("app_settings", 0);
    }

    private void openMain() {
        // setup() runs create, start, postCreate, resume and visible, so the Record tab is laid
        // out before any click.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps the Record tab's start button with the microphone allowed and opens what it starts. */
    private RecordingActivity record() {
        openMain();
        // Because the microphone is already granted, the tap goes straight to starting
        // RecordingActivity and no permission screen opens.
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        main.findViewById(R.id.start_recording_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // MainActivity starts the recording screen for a result with request code 1000. The back
        // test later delivers a result for this same intent.
        assertEquals(1000, started.requestCode);
        recordingIntent = started.intent;
        // Emptying the queue means later reads of main's started activities see only activities
        // started after this point.
        shadowOf(main).clearNextStartedActivities();
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class, recordingIntent).setup().get();
        // One 200 ms step runs whatever the new screen put on the computation clock for its first
        // moments.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static RecordingSession session(RecordingActivity activity) {
        // The interactor is cast directly, so these tests require it to be a RecordingSession.
        return (RecordingSession) activity.currentRecorderInteractor;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The recorder started ms earlier (MediaRecorder's clock is the wall clock). */
    private static void recordedFor(RecordingSession session, long ms) {
        RecordingManager audioRecorder = (RecordingManager) session.getAudioRecorder();
        // Moving both start and stop back by ms makes the session seem to have recorded ms longer
        // without waiting. With 5000, a recorder that started just now reports at least 5000 ms.
        audioRecorder.startTime -= ms;
        audioRecorder.stopTime -= ms;
    }

    /** The services started (or stopped) since the last call, by class. */
    private List<String> services(boolean started) {
        List<String> names = new ArrayList<>();
        // Pulls intents from Robolectric's started or stopped queue until it returns null, so each
        // call also empties that queue. Intents with no component are dropped. Calling
        // services(true) only to empty the queue depends on this.
        for (Intent i; (i = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService()) != null; ) {
            if (i.getComponent() != null) {
                names.add(i.getComponent().getClassName());
            }
        }
        return names;
    }

    /** Robolectric's player moves on by a frame or so while the looper idles. */
    private static void assertAt(long expected, long position) {
        // Accepts a position in the range expected to expected + 99. For example, an expected
        // 40000 passes any position from 40000 to 40099.
        assertTrue(position + " is not at " + expected, position >= expected && position < expected + 100);
    }

    private void tick() {
        // One tick is 200 ms on the computation clock only; the main looper does not move.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Idling first lets a pending fragment transaction commit, so the dialog can be found by
        // its tag. The result is null if no dialog with that tag is showing.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecordingMetaDTO metadata(RecordingSession session) throws IOException {
        // Parses the session's metadata file with Gson. Tests read it after an action to see what
        // the session saved.
        return new Gson().fromJson(new String(java.nio.file.Files.readAllBytes(session.getMetadataFile().toPath())), RecordingMetaDTO.class);
    }

    private static void menu(RecordingActivity activity, int item) {
        activity.findViewById(R.id.player_menu).performClick();
        // Opens the player menu dialog and taps one of its rows by view id.
        dialog(activity, "RECORDING_MENU_DIALOG").getView().findViewById(item).performClick();
        idle();
    }

    private static void name(RecordingActivity activity, String name) {
        // Runs the main looper 200 ms ahead, not just up to the present, before the name dialog is
        // looked up.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        AlertDialog alert = (AlertDialog) dialog(activity, "RECORDING_NAME_DIALOG").getDialog();
        ((EditText) alert.findViewById(R.id.new_recording_dialog_name)).setText(name);
        // The positive button confirms the typed name. The rename test types " Lecture " and
        // expects "Lecture" in the metadata, so the saved name is trimmed.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickQuality(int index) {
        main.findViewById(R.id.start_recording_quality_layout).performClick();
        ViewGroup buttons = dialog(main, "QUALITY_DIALOG").getView().findViewById(R.id.quality_dialog_inner);
        // Buttons are chosen by child position inside quality_dialog_inner. The tests use 0 for
        // low, 1 for medium and 2 for high.
        buttons.getChildAt(index).performClick();
        idle();
    }

    @Test
    public void qualityRowKeepsLowAndMediumAndSendsHighToPremium() {
        openMain();
        pickQuality(1);
        assertEquals(1, settings().getInt("quality", -1));
        assertEquals(main.getString(R.string.rec_quality_medium), text(main, R.id.start_recording_quality_value));
        pickQuality(0);
        assertEquals(0, settings().getInt("quality", -1));
        assertEquals(main.getString(R.string.rec_quality_low), text(main, R.id.start_recording_quality_value));
        // High quality without premium opens PremiumActivity instead. The saved value stays 0 and
        // the label stays low.
        pickQuality(2);
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, settings().getInt("quality", -1));
        assertEquals(main.getString(R.string.rec_quality_low), text(main, R.id.start_recording_quality_value));
    }

    /** Answers the system's permission screen that the last tap opened. */
    private void answerMicrophone(int result) {
        Intent request = shadowOf(main).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The permission request intent must ask for RECORD_AUDIO and nothing else.
        assertEquals(Collections.singletonList(RECORD_AUDIO), java.util.Arrays.asList(names));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the app as well as reporting the result keeps the two in agreement, so a
            // later permission check sees the same answer.
            shadowOf(app).grantPermissions(RECORD_AUDIO);
        }
        // receiveResult delivers the answer to MainActivity as if the system's permission screen
        // had returned.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void startAsksForTheMicrophoneRecordsAndReopensTheRunningSession() {
        openMain();
        // The first attempt taps the button's text view; the second taps the button itself. Both
        // start the same flow.
        main.findViewById(R.id.start_recording_button_text).performClick();
        answerMicrophone(PackageManager.PERMISSION_DENIED);
        assertEquals(main.getString(R.string.need_audio_permission), ShadowToast.getTextOfLatestToast());
        // A denial shows a toast and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.start_recording_button).performClick();
        answerMicrophone(PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class, started.intent).setup().get();
        assertEquals(RecordingState.RECORDING, session(activity).stateSubject.getValue());
        // The running session's folder name starts with a fixed marker while recording.
        assertTrue(session(activity).getSessionDir().getName().startsWith("\uD83D\uDD34"));

        // Pausing and resuming MainActivity while a session runs must reopen RecordingActivity
        // with the same request code.
        mainController.pause().resume();
        started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecordingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);
    }

    @Test
    public void recordAndPauseShowTheStatesAndKeepTheMetadata() throws IOException {
        // Saving quality 1 first must give a 44100 Hz sampling rate and quality 1 in the metadata.
        settings().edit().putInt("quality", 1).commit();
        RecordingActivity activity = record();
        RecordingSession session = session(activity);
        assertTrue(shown(activity, R.id.recording_button_pause));
        assertFalse(shown(activity, R.id.recording_rec));
        assertTrue(shown(activity, R.id.recording_progress_image));
        assertEquals(44100, shadowOf(((RecordingManager) session.getAudioRecorder()).recorder).getAudioSamplingRate());

        assertEquals(Collections.singletonList(RecorderService.class.getName()), services(true));
        // Robolectric does not run a service when startService is called, so the service is built
        // here to inspect its foreground notification.
        RecorderService recorderService = Robolectric.buildService(RecorderService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(recorderService).getLastForegroundNotification();
        assertEquals("Recording Info", notification.getChannelId());

        recordedFor(session, 5000);
        long before = session.getDuration();
        tick();
        long after = session.getDuration();
        String shown = text(activity, R.id.recording_duration);
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d"));
        // Turns "mm:ss" into seconds; "00:05" gives 0 * 60 + 5 = 5. The shown value must lie
        // between the durations read before and after the tick. For example, a duration of 5003 ms
        // before the tick allows 5 seconds.
        long seconds = Long.parseLong(shown.substring(0, 2)) * 60 + Long.parseLong(shown.substring(3));
        assertTrue(shown, before >= 5000 && seconds >= before / 1000 && seconds <= after / 1000);
        RecordingMetaDTO meta = metadata(session);
        assertEquals(session.getStartDate().getTime(), meta.date);
        assertEquals(Integer.valueOf(1), meta.quality);
        assertEquals(session.getSegments().get(0).fileName, meta.tracks.get(0).trackName);

        activity.findViewById(R.id.recording_button_pause).performClick();
        tick();
        assertEquals(RecordingState.PAUSED, session.stateSubject.getValue());
        assertTrue(shown(activity, R.id.recording_rec));
        assertFalse(shown(activity, R.id.recording_button_pause));
        assertTrue(shown(activity, R.id.player_navigation));
        // Pausing stops RecorderService.
        assertTrue(services(false).contains(RecorderService.class.getName()));
        // Robolectric's track lasts a minute
        assertEquals("01:00", text(activity, R.id.recording_duration));

        activity.findViewById(R.id.recording_rec).performClick();
        tick();
        assertEquals(RecordingState.RECORDING, session.stateSubject.getValue());
        activity.findViewById(R.id.recording_navigation_flag).performClick();
        meta = metadata(session);
        assertEquals(2, meta.tracks.size());
        // Resuming starts a second track, whose time is 60000, the one-minute length of the first
        // track. The flag adds a single mark.
        assertEquals(60000, meta.tracks.get(1).time);
        assertEquals(1, meta.marks.size());
    }

    @Test
    public void flagsWhileRecordingAddNowTextCameraAndGalleryFlags() throws IOException {
        RecordingActivity activity = record();
        RecordingSession session = session(activity);
        recordedFor(session, 5000);
        long before = session.getDuration();
        activity.findViewById(R.id.recording_navigation_flag).performClick();
        long after = session.getDuration();
        Flag now = session.getFlags().iterator().next();
        // The flag's time lies between the durations read just before and just after the click, so
        // it marks the current recording position.
        assertTrue(now.time + " ms", before >= 5000 && now.time >= before && now.time <= after);

        activity.findViewById(R.id.recording_navigation_text).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCommentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, session.getFlags().size());
        // The edit intent's first extra must be the new Flag, one of the session's two flags. The
        // check reads only the first key, so it depends on the intent carrying exactly one extra.
        assertTrue(session.getFlags().contains((Flag) edit.getSerializableExtra(edit.getExtras().keySet().iterator().next())));

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Without an activity that resolves ACTION_IMAGE_CAPTURE, Robolectric's package manager
        // finds no camera for the intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        activity.findViewById(R.id.recording_navigation_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lecty.app.fileprovider", output.getAuthority());
        // Writes three bytes to the file the output uri names, as a camera would, before the
        // result is delivered.
        File photo = new File(activity.getExternalFilesDir("Pictures"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // After a successful result, a file with the photo's name must exist in the session
        // folder.
        assertTrue(new File(session.getSessionDir(), photo.getName()).exists());

        activity.findViewById(R.id.recording_navigation_image).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 4x4 PNG, so the gallery result decodes as an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // a device's decoder finds no image in other content; Robolectric's makes one of any bytes unless told
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notAnImage = new File(app.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notAnImage.toPath(), "text".getBytes());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAnImage)));

        // There are four flags: now, text, camera and gallery. The text file adds none.
        assertEquals(4, session.getFlags().size());
        List<String> images = new ArrayList<>();
        for (Flag flag : session.getFlags()) {
            if (flag.imagePath != null) {
                images.add(new File(flag.imagePath).getParent());
            }
        }
        // Exactly the two image flags keep their files, both inside the session folder.
        assertEquals(Collections.nCopies(2, session.getSessionDir().getPath()), images);
        assertEquals(4, metadata(session).marks.size());
    }

    @Test
    public void playbackRunsOverAllTracksWithSkipsSpeedAndSeekBar() {
        RecordingActivity activity = record();
        RecordingSession session = session(activity);
        // Pause, record, pause gives two one-minute tracks. The player therefore shows "02:00" and
        // the seek bar's maximum is 120000.
        activity.findViewById(R.id.recording_button_pause).performClick();
        activity.findViewById(R.id.recording_rec).performClick();
        activity.findViewById(R.id.recording_button_pause).performClick();
        tick();
        assertEquals("02:00", text(activity, R.id.player_duration));
        SeekBar seekBar = activity.findViewById(R.id.player_seek);
        assertEquals(120000, seekBar.getMax());

        // Empties earlier service starts so the next read sees only PlayerService.
        services(true);
        activity.findViewById(R.id.player_play).performClick();
        assertTrue(session.getPlayer().isPlaying());
        assertEquals(Collections.singletonList(PlayerService.class.getName()), services(true));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Ten seconds on the looper move Robolectric's player. Then 100 ms on the clock lets the
        // current-time label update to "00:10".
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        assertEquals("00:10", text(activity, R.id.player_current_time));
        assertTrue(shown(activity, R.id.player_pause));
        assertFalse(shown(activity, R.id.player_play));

        // Forward 30 moves from 10 s to 40 s, and replay 30 moves back to 10 s.
        activity.findViewById(R.id.player_forward_30).performClick();
        idle();
        assertAt(40000, session.getPlayer().getPosition());
        activity.findViewById(R.id.player_replay_30).performClick();
        idle();
        assertAt(10000, session.getPlayer().getPosition());
        // Calls the listener with fromUser set to true, as a drag would. 75000 is past the first
        // track's 60000, so the seek lands in the second track.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 75000, true);
        idle();
        assertAt(75000, session.getPlayer().getPosition());
        assertTrue(session.getPlayer().isPlaying());
        // Fifty more seconds take playback past the 120 s end (75 + 50 = 125), so it stops.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertFalse(session.getPlayer().isPlaying());

        activity.findViewById(R.id.player_play).performClick();
        // currentEntry holds the player of the track now playing. Its shadow is where the speed
        // changes are checked.
        MediaPlayer current = ((PlaybackManager) session.getPlayer()).currentEntry.getValue();
        // Each tap moves the speed on through 1.5, 2, 0.5 and back to 1. The button shows the
        // speed with one decimal followed by "x", such as "1.5x".
        float[] speeds = {1.5f, 2f, 0.5f, 1f};
        for (float speed : speeds) {
            activity.findViewById(R.id.player_speed).performClick();
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            assertEquals(String.format("%.1fx", speed), text(activity, R.id.player_speed));
            assertEquals(speed, ((SpeedPlayer) Shadow.extract(current)).params.getSpeed(), 0);
        }
        // Empties the stopped-service queue so only the stop caused by the pause is read.
        services(false);
        activity.findViewById(R.id.player_pause).performClick();
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        assertFalse(session.getPlayer().isPlaying());
        assertEquals(Collections.singletonList(PlayerService.class.getName()), services(false));
        assertTrue(shown(activity, R.id.player_play));
    }

    @Test
    public void menuRenamesExportsForPremiumAndDeletes() throws IOException {
        RecordingActivity activity = record();
        RecordingSession session = session(activity);
        activity.findViewById(R.id.recording_navigation_flag).performClick();
        // One flag and then a pause, so the export lists one track and one tag.
        activity.findViewById(R.id.recording_button_pause).performClick();

        menu(activity, R.id.dialog_recording_rename);
        name(activity, " Lecture ");
        assertEquals("Lecture", metadata(session).name);

        menu(activity, R.id.dialog_recording_export);
        // Export starts nothing without premium. Once premium_enabled is true it shares a zip.
        assertNull(shadowOf(activity).getNextStartedActivity());
        settings().edit().putBoolean("premium_enabled", true).commit();
        menu(activity, R.id.dialog_recording_export);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri zipUri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The zip is found in the external Documents folder under the uri's last path segment.
        File zip = new File(activity.getExternalFilesDir("Documents"), zipUri.getLastPathSegment());
        try (ZipFile archive = new ZipFile(zip)) {
            assertNotNull(archive.getEntry("metadata.json"));
            String tags = new String(archive.getInputStream(archive.getEntry("tags.txt")).readAllBytes());
            Flag flag = session.getFlags().iterator().next();
            // tags.txt starts with "Tracks:", then one line per track with the track's real time
            // as a Date, " -- " and its file name. After a blank line come "Tags:" and each flag's
            // realTime followed by " -- " and empty text.
            assertEquals("Tracks:\n" + new Date(session.getSegments().get(0).realTime) + " -- " + session.getSegments().get(0).fileName
                    + "\n\nTags:\n" + flag.realTime + " -- ", tags);
        }

        menu(activity, R.id.dialog_recording_delete);
        AlertDialog confirm = (AlertDialog) dialog(activity, "CONFIRM_DELETE_DIALOG").getDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // A confirmed delete removes the session folder and finishes the screen with RESULT_OK.
        assertFalse(session.getSessionDir().exists());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backAsksForANameSavesAndShowsTheFilesTab() throws IOException {
        RecordingActivity activity = record();
        RecordingSession session = session(activity);
        activity.findViewById(R.id.recording_button_pause).performClick();
        // Pressing back while paused asks for a name before the screen finishes.
        activity.onBackPressed();
        name(activity, "Interview");
        assertEquals("Interview", metadata(session).name);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Delivering RESULT_OK for the recording intent to MainActivity must switch its pager to
        // index 1, the Files tab.
        shadowOf(main).receiveResult(recordingIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, main.mViewPager.getCurrentItem());
    }
}
