/*
 * Robolectric tests that drive the flag screens end to end. Each test writes metadata.json and a
 * 4x4 PNG into the recording folder and opens RecordingActivity for it through open(). It then
 * acts on the Comments cards, the flag menu or the two edit screens. io and main-thread work runs
 * inline, while computation work goes to the ticks scheduler, so idle() is what moves the
 * session's progress forward. Assertions read the adapter's list, the card views and metadata.json
 * on disk.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditCommentActivity;
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditImageActivity;
import com.lecty.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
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
import org.robolectric.shadows.util.DataSource;

import app.dto.MarkDTO;
import app.dto.RecordingMetaDTO;
import app.dto.TrackDTO;
import app.flags.di.CommentsFragment;
import app.recording.list.FilesJobsTest;
import app.recording.session.RecordingSession;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import recording.model.Flag;
import recording.model.Quality;
import recording.model.RecordingId;

/**
 * The flag jobs, each started as a user starts it: a recording with flags (its metadata.json
 * written here, one 10 s track) opened in RecordingActivity, then its Comments tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp", shadows = FlagJobsTest.Player.class)
public class FlagJobsTest {
    /** MediaPlayer.getPlaybackParams is native; this player answers plain params. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        /**
         * Only this method changes; the rest of the shadow player behaves as usual.
         */
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return new PlaybackParams();
        }
    }

    /**
     * Set as the computation scheduler in setUp, so timed session work runs only when idle()
     * advances this clock.
     */
    final TestScheduler ticks = new TestScheduler();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The recording's folder; open() writes metadata.json here, and the tests check it and the
     * image afterwards.
     */
    final File dir = new File(app.getFilesDir(), "tracks/\uD83D\uDD34s1");
    /**
     * The one real image file; tests check that it is deleted along with its flag.
     */
    final File image = new File(dir, "pic.png");
    RecordingActivity activity;
    CommentsFragment comments;

    @Before
    public void setUp() throws Exception {
        FilesJobsTest.diffInline();
        // Trampoline runs io and main-thread work at once on the calling thread, so file writes
        // finish before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A valid PNG, so BitmapFactory can decode it and the edit screen gets a drawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers a 10000 ms duration with zero preparation delay for the track's path, matching
        // the one 10 s track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(dir, "t.m4a").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @After
    public void tearDown() {
        // FileProvider keeps the first test's folders in a static cache
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // Resetting both plugins keeps these scheduler handlers from leaking into other test
        // classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    void open(MarkDTO... marks) throws Exception {
        // Marks are written in the order given; the list itself sorts them by time.
        Files.write(new File(dir, "metadata.json").toPath(), new Gson().toJson(new RecordingMetaDTO("n", 0, 0, 0,
                Collections.singletonList(new TrackDTO(0, 0, "t.m4a")), Arrays.asList(marks)))
                .getBytes(StandardCharsets.UTF_8));
        Intent intent = RecordingActivity.Companion.createIntent(app, new RecordingId("s1"), false, Quality.LOW, "");
        activity = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        // The Comments fragment is taken to be the first fragment the activity holds.
        comments = (CommentsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        idle();
    }

    /** Runs the main looper (seeks, layout), then 1 s of the session's progress ticks. */
    void idle() {
        // The looper runs before the tick so pending seeks settle, and again after it so whatever
        // the tick posted reaches the views.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The list diffs inline (setUp), so new flags land once the main looper idles. */
    void assertAfterIdle(BooleanSupplier done) {
        idle();
        assertTrue(done.getAsBoolean());
    }

    View card(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a card that is not laid out; the tall
        // h1000dp screen keeps the tested cards laid out.
        return comments.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    String text(View view) {
        return ((TextView) view).getText().toString();
    }

    List<Flag> shown() {
        return comments.flagsAdapter.getCurrentList();
    }

    RecordingSession session() {
        // The cast fails if the activity's interactor is not a RecordingSession.
        return (RecordingSession) activity.currentRecorderInteractor;
    }

    String metadata() throws Exception {
        return new String(Files.readAllBytes(new File(dir, "metadata.json").toPath()), StandardCharsets.UTF_8);
    }

    void menu(int position, int item) {
        // A tap on a card's text opens the flag menu dialog under the tag FLAG_MENU_DIALOG; the
        // item is then clicked inside that dialog.
        card(position, R.id.flag_text).performClick();
        idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FLAG_MENU_DIALOG");
        menu.getDialog().findViewById(item).performClick();
        idle();
    }

    // The Comments tab lists the flags in cards, selects the one at the playback position,
    // and follows the session when a flag is added.
    @Test
    public void commentsTabListsFlagsAndFollowsThePlayback() throws Exception {
        long date = 1_600_000_000_000L;
        // The flags are given out of order as 2000, 1000 and 500 ms, and the list shows them
        // ascending. Card 2 is therefore the 2000 ms flag, shown as "00:02" with text "b".
        open(new MarkDTO(2000, date, null, "b"), new MarkDTO(1000, date, "pic.png", null), new MarkDTO(500, date, null, null));
        assertEquals(View.GONE, activity.findViewById(R.id.comments_placeholder).getVisibility());
        assertEquals(Arrays.asList(500L, 1000L, 2000L), times());
        assertEquals("00:02", text(card(2, R.id.flag_timestamp)));
        // The expected date uses the default locale and zone, like the card's HH:mm text.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(date)), text(card(2, R.id.flag_date)));
        assertEquals("b", text(card(2, R.id.flag_text)));

        session().getPlayer().seekTo(1600, true);
        idle();
        // At 1600 ms, 1600 plus 150 is 1750, and the last flag not after that is the 1000 ms one,
        // card 1.
        assertEquals(1, comments.flagsAdapter.selectedPosition);
        assertEquals(app.getColor(R.color.colorCardViewSelected),
                ((CardView) card(1, R.id.flag_card_view)).getCardBackgroundColor().getDefaultColor());
        assertEquals(app.getColor(R.color.colorCardView),
                ((CardView) card(2, R.id.flag_card_view)).getCardBackgroundColor().getDefaultColor());

        // The navigation flag button adds a flag at the current position, 1600 ms, which lands
        // between 1000 and 2000.
        activity.findViewById(R.id.recording_navigation_flag).performClick();
        assertAfterIdle(() -> shown().size() == 4);
        assertEquals(Arrays.asList(500L, 1000L, 1600L, 2000L), times());
    }

    List<Long> times() {
        List<Long> times = new ArrayList<>();
        for (Flag flag : shown()) {
            times.add(flag.time);
        }
        return times;
    }

    // The flag menu of a card edits (text or image screen by the flag) and deletes.
    @Test
    public void flagMenuEditsAndDeletes() throws Exception {
        open(new MarkDTO(2000, 0, null, "b"), new MarkDTO(1000, 0, "pic.png", "a"));
        // Card 1 is the 2000 ms text flag, so edit opens the comment screen with that flag as
        // FLAG_ARG.
        menu(1, R.id.dialog_flag_edit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCommentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("b", ((Flag) edit.getSerializableExtra("FLAG_ARG")).comment);

        // Card 0 has both an image and the text "a", yet edit opens the image screen.
        menu(0, R.id.dialog_flag_edit);
        edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());

        // Deleting card 0 leaves only "b" and removes pic.png from disk.
        menu(0, R.id.dialog_flag_delete);
        assertAfterIdle(() -> shown().size() == 1);
        assertEquals("b", shown().get(0).comment);
        assertFalse(image.exists());
    }

    // A tap on the time seeks just before the flag, a tap on an image opens it, a long
    // press removes the flag.
    @Test
    public void cardTapsSeekOpenAndRemove() throws Exception {
        open(new MarkDTO(2000, 0, null, "b"), new MarkDTO(1000, 0, "pic.png", null));
        card(1, R.id.flag_timestamp).performClick();
        ShadowLooper.idleMainLooper();
        // A tap on the 2000 ms timestamp seeks 100 ms earlier, to 1900, and starts playback.
        assertEquals(1900, session().getPlayer().getPosition());
        assertTrue(session().getPlayer().isPlaying());

        card(0, R.id.flag_image).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), open.getComponent().getClassName());
        // metadata.json stores "pic.png" by name, yet the flag carries the image's absolute path.
        assertEquals(image.getAbsolutePath(), ((Flag) open.getSerializableExtra("FLAG_ARG")).imagePath);

        // The long press on card 1 removes the 2000 ms flag "b"; the 1000 ms image flag remains.
        card(1, R.id.flag_text).performLongClick();
        assertAfterIdle(() -> shown().size() == 1);
        assertEquals(1000, shown().get(0).time);
        assertFalse(metadata().contains("\"b\""));
    }

    EditCommentActivity editComment(Flag flag) {
        return Robolectric.buildActivity(EditCommentActivity.class,
                EditCommentActivity.Companion.createIntent(activity, flag)).setup().get();
    }

    // EditCommentActivity shows the text and time, shares it, saves it on back, deletes.
    @Test
    public void editCommentSharesSavesAndDeletes() throws Exception {
        // 62000 ms is 62 s, so the edit screen's title reads "01:02".
        open(new MarkDTO(2000, 0, null, "b"), new MarkDTO(62000, 0, null, "c"));
        EditCommentActivity edit = editComment(shown().get(1));
        EditText field = edit.findViewById(R.id.edit_flag_text);
        assertEquals("c", field.getText().toString());
        assertEquals("01:02", text(edit.findViewById(R.id.edit_flag_title)));

        field.setText("new");
        edit.findViewById(R.id.edit_flag_share).performClick();
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("new", share.getStringExtra(Intent.EXTRA_TEXT));
        // With empty text, share starts no activity.
        field.setText("");
        edit.findViewById(R.id.edit_flag_share).performClick();
        assertNull(shadowOf(edit).getNextStartedActivity());

        field.setText("saved");
        // Back saves the field's text before finishing, and both the list and metadata.json pick
        // it up.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        assertAfterIdle(() -> "saved".equals(shown().get(1).comment));
        assertTrue(metadata().contains("\"saved\""));

        edit = editComment(shown().get(1));
        ((EditText) edit.findViewById(R.id.edit_flag_text)).setText("again");
        // The panel's back button saves the same way as the system back.
        edit.findViewById(R.id.edit_flag_back).performClick();
        assertAfterIdle(() -> "again".equals(shown().get(1).comment));

        edit = editComment(shown().get(0));
        // Deleting the 2000 ms flag leaves the 62000 ms one, carrying the last saved text.
        edit.findViewById(R.id.edit_flag_delete).performClick();
        assertTrue(edit.isFinishing());
        assertAfterIdle(() -> shown().size() == 1);
        assertEquals("again", shown().get(0).comment);
    }

    // EditImageActivity shows the picture, shares a copy through the FileProvider, deletes,
    // and its back button closes it.
    @Test
    public void editImageSharesDeletesAndCloses() throws Exception {
        open(new MarkDTO(1000, 0, "pic.png", null));
        Intent intent = EditImageActivity.Companion.createIntent(activity, shown().get(0));
        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        assertNotNull(((ImageView) edit.findViewById(R.id.edit_flag_image)).getDrawable());

        // Share copies the image into the external cache and sends a FileProvider content URI for
        // that copy.
        edit.findViewById(R.id.edit_flag_share).performClick();
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://com.lecty.app.fileprovider/external_cache/pic.png"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(app.getExternalCacheDir(), "pic.png").exists());

        // Back finishes without changing the flag list.
        edit.findViewById(R.id.edit_flag_back).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(1, shown().size());

        // A new screen is built from the same intent, since the first one has finished.
        edit = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        edit.findViewById(R.id.edit_flag_delete).performClick();
        assertTrue(edit.isFinishing());
        assertAfterIdle(() -> shown().isEmpty());
        assertFalse(image.exists());
        // With no flags left, the Comments placeholder shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comments_placeholder).getVisibility());
    }

    // Rule: the card at the last flag not after the playback position (plus 150 ms) is selected
    // and scrolled to; before the first flag none is.
    @Test
    public void selectionFollowsThePlaybackPosition() throws Exception {
        List<MarkDTO> marks = new ArrayList<>(Arrays.asList(new MarkDTO(500, 0, null, "a"), new MarkDTO(1000, 0, null, "b")));
        // Adds 24 flags from 2000 to 8900 ms every 300 ms, for 26 in all at positions 0 to 25.
        for (int time = 2000; time <= 8900; time += 300) {
            marks.add(new MarkDTO(time, 0, null, "c"));
        }
        open(marks.toArray(new MarkDTO[0]));
        LinearLayoutManager layout = (LinearLayoutManager) comments.recyclerView.getLayoutManager();
        // Not all 26 cards fit at first, so the final check proves the list scrolled.
        assertTrue(layout.findLastVisibleItemPosition() < 25);
        // Pairs of seek position and expected selection. At 300, 450 is before 500, so none is
        // selected. At 850 the sum reaches 1000, position 1. At 9900 the last flag, position 25,
        // is selected.
        int[][] positions = {{300, -1}, {350, 0}, {849, 0}, {850, 1}, {1849, 1}, {1850, 2}, {9900, 25}, {0, -1}};
        for (int[] p : positions) {
            session().getPlayer().seekTo(p[0], true);
            idle();
            assertEquals("at " + p[0], p[1], comments.flagsAdapter.selectedPosition);
        }
        assertEquals(25, layout.findLastVisibleItemPosition());
    }

    // Rule: a card shows its text when it has one, else its image when the file is there, else
    // the placeholder.
    @Test
    public void cardShowsTextElseImageElsePlaceholder() throws Exception {
        // Times 1 to 4 keep the cards in this order. Card 2's gone.png has no file, and card 3's
        // comment is empty.
        open(new MarkDTO(1, 0, "pic.png", "t"), new MarkDTO(2, 0, "pic.png", null),
                new MarkDTO(3, 0, "gone.png", null), new MarkDTO(4, 0, null, ""));
        // Rows are cards and columns are the text, image and placeholder views; 1 means visible
        // and 0 means gone.
        int[][] visible = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}, {0, 0, 1}};
        int[] views = {R.id.flag_text, R.id.flag_image, R.id.flag_text_placeholder};
        for (int i = 0; i < visible.length; i++) {
            for (int v = 0; v < views.length; v++) {
                assertEquals("card " + i + " view " + v, visible[i][v] == 1 ? View.VISIBLE : View.GONE,
                        card(i, views[v]).getVisibility());
            }
        }
    }

    // Rule: replacing and removing flags keep the list in time order and write metadata.json;
    // a removed flag's image goes with it; no flags shows the placeholder.
    @Test
    public void replaceAndRemoveKeepOrderAndWriteMetadata() throws Exception {
        open(new MarkDTO(1000, 0, null, "a"), new MarkDTO(2000, 0, "pic.png", "b"), new MarkDTO(3000, 0, null, "c"));
        Flag first = shown().get(0);
        // Moving the 1000 ms flag "a" to 4000 ms as "d" puts it last.
        session().replaceFlag(first, new Flag(4000, first.realTime, "d", null, null));
        assertAfterIdle(() -> times().equals(Arrays.asList(2000L, 3000L, 4000L)));
        RecordingMetaDTO meta = new Gson().fromJson(metadata(), RecordingMetaDTO.class);
        assertEquals(3, meta.marks.size());
        assertTrue(metadata().contains("\"d\"") && !metadata().contains("\"a\""));

        // The first flag is now the 2000 ms one with pic.png, so its image file goes with it.
        session().removeFlag(shown().get(0));
        assertAfterIdle(() -> times().equals(Arrays.asList(3000L, 4000L)));
        assertFalse(image.exists());
        assertFalse(metadata().contains("pic.png"));
        assertEquals(View.GONE, activity.findViewById(R.id.comments_placeholder).getVisibility());

        // Index 1 is removed first, so index 0 names the other flag whether or not the list has
        // updated yet.
        session().removeFlag(shown().get(1));
        session().removeFlag(shown().get(0));
        assertAfterIdle(() -> shown().isEmpty());
        // The file is rewritten with an empty marks list rather than deleted.
        assertTrue(new Gson().fromJson(metadata(), RecordingMetaDTO.class).marks.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comments_placeholder).getVisibility());
    }
}
