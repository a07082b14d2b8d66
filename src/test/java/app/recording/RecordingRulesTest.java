/*
 * Robolectric tests of the rules beneath the recording jobs. They cover the free limit on
 * recordings counted across every folder under files/tracks, the premium high-quality setting, and
 * the release of a recorder whose prepare fails. They also check that PlaybackManager plays
 * several track files as one timeline, and that RecordingSession dates flags by their track and
 * saves them to its metadata JSON. Premium is granted by writing premium_enabled to app_settings,
 * and tearDown clears the static PurchaseHelper flag. The SpeedPlayer shadow from
 * RecordingJobsTest applies to every test; BusyRecorder is added only where a failing recorder is
 * needed.
 */
package app.recording;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.lanvevia.smartrecorder.service.PlayerService;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lanvevia.smartrecorder.ui.recording.RecordingJobsTest;
import com.lecty.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.dto.RecordingMetaDTO;
import app.recording.session.RecordingSession;
import billing.PurchaseHelper;
import recording.model.Flag;
import recording.model.RecordingState;
import recording.model.Track;

/** The rules the recording jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingJobsTest.SpeedPlayer.class)
public class RecordingRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        PurchaseHelper.premiumUnlocked = false;
    }

    private void premium() {
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("premium_enabled", true).commit();
    }

    /**
     * Creates tracks/path under the files dir and each child inside it; mkdirs leaves existing
     * folders alone, so a later call can add children to the same folder.
     */
    private File dir(String path, String... children) {
        File dir = new File(app.getFilesDir(), "tracks/" + path);
        dir.mkdirs();
        for (String child : children) {
            new File(dir, child).mkdirs();
        }
        return dir;
    }

    /** What a tap on the Record tab's start button opens, the microphone allowed. */
    private String started() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        main.findViewById(R.id.start_recording_button).performClick();
        // Each call builds a new MainActivity, so every check sees the folders on disk as they are
        // at that moment.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freeUsersRecordUntilThreeRecordingsInAllFolders() {
        // A directory named with this prefix is a recording and a plain name is a folder; here one
        // recording sits at the top and one in Work, and Empty adds none, two in all, so recording
        // may start.
        dir("\uD83D\uDD34a");
        dir("Work", "\uD83D\uDD34b");
        dir("Empty");
        assertEquals(RecordingActivity.class.getName(), started());
        // A third recording, in Work, brings the count to three, and the start button then opens
        // PremiumActivity instead.
        dir("Work", "\uD83D\uDD34c");
        assertEquals(PremiumActivity.class.getName(), started());
        premium();
        assertEquals(RecordingActivity.class.getName(), started());
    }

    @Test
    public void premiumUnlocksHighQuality() {
        premium();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start_recording_quality_layout).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("QUALITY_DIALOG");
        ((ViewGroup) dialog.getView().findViewById(R.id.quality_dialog_inner)).getChildAt(2).performClick();
        // Picking the option at index 2 stores quality 2, and with premium no PremiumActivity is
        // started.
        assertEquals(2, app.getSharedPreferences("app_settings", 0).getInt("quality", -1));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A microphone that another app holds: the recorder cannot prepare. */
    @Implements(MediaRecorder.class)
    public static class BusyRecorder extends ShadowMediaRecorder {
        /**
         * Static so the test can reach the shadow of the recorder that RecordingManager created;
         * it keeps the last instance across tests, and only this test reads it.
         */
        static BusyRecorder last;

        @Implementation protected void prepare() {
            last = this;
            throw new IllegalStateException("microphone busy");
        }
    }

    @Test
    @Config(shadows = BusyRecorder.class)
    public void aRecorderThatCannotStartIsReleased() {
        RecordingManager recorder = new RecordingManager(app);
        recorder.start(new File(app.getFilesDir(), "a.m4a"));
        // After the failed prepare, the recorder must be released, the manager must not be
        // recording and its elapsed time must be 0.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, BusyRecorder.last.getState());
        assertFalse(recorder.recording);
        assertEquals(0, recorder.getElapsedTime());
    }

    /**
     * Registers a duration in ms, with no preparation delay, for the file's path, so a MediaPlayer
     * opened on it reports that length; the file itself need not exist.
     */
    private static void media(File dir, String name, int duration) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(dir, name).getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    @Test
    public void playbackManagerPlaysTracksAsOneTimeline() {
        File dir = app.getFilesDir();
        media(dir, "a.m4a", 60000);
        media(dir, "b.m4a", 30000);
        PlaybackManager player = new PlaybackManager(app);
        // The first Track argument places each file on the timeline; lost.m4a has no registered
        // media, so the duration is a.m4a's 60000 plus b.m4a's 30000, 90000.
        player.loadTracks(dir, Arrays.asList(new Track(0, 0, "a.m4a"), new Track(60000, 0, "b.m4a"), new Track(90000, 0, "lost.m4a")));
        assertEquals(90000, player.getDuration());

        // 75000 falls 15000 ms into b.m4a; the position reads back as 75000 and playback has not
        // started.
        player.seekTo(75000, true);
        ShadowLooper.idleMainLooper();
        assertEquals(75000, player.getPosition());
        assertFalse(player.isPlaying());
        player.seekTo(90001, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, player.getPosition());
        assertFalse(player.isPlaying());

        player.play();
        // After 60 s of looper time a.m4a has ended and b.m4a plays on from 60000; starting play
        // also started PlayerService.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(player.isPlaying());
        assertEquals(PlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(60000, player.getPosition());
        // The last 30 s finish b.m4a, the end of the timeline: playback stops and the position
        // returns to 0.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(player.isPlaying());
        assertEquals(0, player.getPosition());
    }

    @Test
    public void flagsAreDatedByTheirTrackAndKeptInTheMetadata() throws IOException {
        RecordingSession session = new RecordingSession(app, new RecordingExporter(app));
        session.getSessionDir().mkdirs();
        // Worked dates: a starts at timeline 0 with real time 1_000_000 and b at 5000 with
        // 2_000_000. A flag at 7000 lies in b, giving 2_000_000 + 2000 = 2_002_000, one at 3000
        // lies in a, giving 1_000_000 + 3000, and one at 0 takes the session's start date,
        // 900_000.
        session.setStartDate(new Date(900_000));
        session.getSegments().add(new Track(0, 1_000_000, "a.m4a"));
        session.getSegments().add(new Track(5000, 2_000_000, "b.m4a"));
        assertEquals(2_002_000, session.addFlag(null, null, null, 7000).realTime.getTime());
        assertEquals(1_003_000, session.addFlag(null, null, null, 3000).realTime.getTime());
        assertEquals(900_000, session.addFlag(null, null, null, 0).realTime.getTime());

        File picture = new File(app.getCacheDir(), "p.jpg");
        Files.write(picture.toPath(), new byte[]{1});
        Flag image = session.addImageFlag(picture, 6000);
        // The image flag's path points into the session directory, not at the cache file it came
        // from.
        assertEquals(new File(session.getSessionDir(), "p.jpg").getPath(), image.imagePath);
        session.setName("  ");

        RecordingMetaDTO meta = new Gson().fromJson(new String(Files.readAllBytes(session.getMetadataFile().toPath())), RecordingMetaDTO.class);
        assertEquals("Untitled", meta.name);
        assertEquals(900_000, meta.date);
        assertEquals("b.m4a", meta.tracks.get(1).trackName);
        assertEquals(5000, meta.tracks.get(1).time);
        // Three plain flags and the image flag make four marks; they are keyed by time because
        // their order in the file is not asserted.
        assertEquals(4, meta.marks.size());
        java.util.Map<Long, app.dto.MarkDTO> marks = new java.util.HashMap<>();
        for (app.dto.MarkDTO mark : meta.marks) {
            marks.put(mark.time, mark);
        }
        assertEquals(2_002_000, marks.get(7000L).date);
        assertEquals("p.jpg", marks.get(6000L).image);

        // Once the session reaches RELEASED, setName no longer rewrites the metadata, so the file
        // still says Untitled.
        session.stateSubject.onNext(RecordingState.RELEASED);
        session.setName("Late");
        assertTrue(new String(Files.readAllBytes(session.getMetadataFile().toPath())).contains("Untitled"));
    }
}
