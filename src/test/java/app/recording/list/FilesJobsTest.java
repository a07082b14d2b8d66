/*
 * Robolectric tests of the Files tab's jobs on recordings laid out under files/tracks. There, a
 * directory named with the RED prefix and holding metadata.json is a recording, and any other
 * directory is a folder. Each test builds that layout, opens MainActivity on the Files tab or
 * ShowFolderActivity on a folder, and drives RecordingListFragment by taps, the long-press menu's
 * dialogs and edit mode. It then checks the disk, the rows and the activities started. setUp makes
 * RxJava's io and main schedulers and the RecyclerView differ run inline, so one main-looper idle,
 * settle, lands every list update before an assertion.
 */
package app.recording.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lanvevia.smartrecorder.ui.showfolder.ShowFolderActivity;
import com.lecty.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;

import app.dto.RecordingMetaDTO;
import billing.PurchaseHelper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import recording.model.RecordingId;

/** The Files tab's jobs, each started from MainActivity's Files tab on recordings made on disk. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {
    /**
     * Prefix of every recording directory: recording() puts it before the id, and tests build
     * on-disk paths with it.
     */
    static final String RED = "\ud83d\udd34";
    Application app;
    File tracks;
    /**
     * Set by files(); tests read from it the activities that the Files tab started.
     */
    MainActivity activity;

    @Before
    public void setUp() {
        // Trampoline runs each task at once on the calling thread, so work the app puts on io or
        // main completes within the click that caused it; the hooks must be in place before the
        // activity is built and asks for its schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Like the schedulers, this must come before any list adapter is built.
        diffInline();
        app = RuntimeEnvironment.getApplication();
        tracks = new File(app.getFilesDir(), "tracks");
        tracks.mkdirs();
    }

    @After
    public void tearDown() {
        // FileProvider keeps the first test's folders in a static cache
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // Reset so the inline schedulers do not carry over into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        PurchaseHelper.premiumUnlocked = false;
    }

    /** The lists' differ computes on the calling thread, so a list lands once the main looper idles. */
    public static void diffInline() {
        try {
            java.lang.reflect.Field pool = androidx.recyclerview.widget.AsyncDifferConfig.Builder.class.getDeclaredField("sDiffExecutor");
            pool.setAccessible(true);
            // The field is static, so every differ built afterwards in the same JVM computes
            // inline; only the result still goes to the main thread, where settle delivers it.
            pool.set(null, (java.util.concurrent.Executor) Runnable::run);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once, rather than leaving diffs on a
            // background thread.
            throw new AssertionError(e);
        }
    }

    static File recording(File parent, String id, String name, long date, long duration) throws Exception {
        File dir = new File(parent, RED + id);
        dir.mkdirs();
        // The metadata holds name, date and duration with no tracks or marks; the row's name, date
        // and time are read from this file.
        RecordingMetaDTO meta = new RecordingMetaDTO(name, date, duration, 0, Collections.emptyList(), Collections.emptyList());
        java.nio.file.Files.write(new File(dir, "metadata.json").toPath(), new Gson().toJson(meta).getBytes("UTF-8"));
        return dir;
    }

    void premium() {
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("premium_enabled", true).commit();
    }

    RecordingListFragment files() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.mNavigation.setSelectedItemId(R.id.main_navigation_files);
        settle();
        // Page 1 is the Files page whether or not the Premium page exists.
        return (RecordingListFragment) ((MainActivity.MainPagerAdapter) activity.mViewPager.getAdapter()).getItem(1);
    }

    /** Lets the list updates posted to the main thread land. */
    static void settle() {
        ShadowLooper.idleMainLooper();
    }

    static View row(RecordingListFragment list, int position) {
        RecyclerView rv = list.requireView().findViewById(R.id.recording_recycler_view);
        // The list is measured and laid out at 480 by 4000 px so every row the tests use has a
        // bound view holder; a position with none would make this throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The dialog shown under tag, once a user's first look (its 100 ms keyboard delay) has passed. */
    static <T extends DialogFragment> T dialog(RecordingListFragment list, String tag) {
        settle();
        // findFragmentByTag gives null when no dialog with that tag is shown, which the premium
        // tests rely on.
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
        return (T) list.getParentFragmentManager().findFragmentByTag(tag);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /**
     * AlertDialog buttons exist only once the dialog is shown, which dialog() has already waited
     * for.
     */
    static void button(DialogFragment dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        settle();
    }

    static void positive(DialogFragment dialog) {
        button(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    static String shown(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /** The system back key, as the window hands it to the activity. */
    static void back(android.app.Activity activity) {
        // Both halves are sent because Activity acts on the back key at key up, after tracking the
        // key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    static void longPressMenu(RecordingListFragment list, int position, int action) {
        row(list, position).performLongClick();
        // The long press opens the row's info dialog, whose action views rename, move, export or
        // delete the item.
        click(dialog(list, "RECORDING_INFO_EDIT_DIALOG").requireView(), action);
    }

    @Test
    public void listShowsFoldersByNameThenRecordingsNewestFirst() throws Exception {
        File b = new File(tracks, "B");
        recording(b, "x", "in B", 1, 1);
        new File(tracks, "A").mkdirs();
        recording(tracks, "old", "Old one", 1000, 65000);
        recording(tracks, "new", "", 2000, 5000);
        RecordingListFragment list = files();

        assertEquals("A", text(row(list, 0), R.id.recording_text));
        // On a folder row the date field shows how many items the folder holds: A none, B one.
        assertEquals("0", text(row(list, 0), R.id.recording_date));
        assertEquals("B", text(row(list, 1), R.id.recording_text));
        assertEquals("1", text(row(list, 1), R.id.recording_date));
        assertEquals("Untitled", text(row(list, 2), R.id.recording_text));
        assertEquals("Old one", text(row(list, 3), R.id.recording_text));
        // The 65000 ms duration is shown as minutes and seconds, 01:05.
        assertEquals("01:05", text(row(list, 3), R.id.recording_timestamp));
        assertFalse(text(row(list, 3), R.id.recording_date).isEmpty());
        assertEquals(View.GONE, list.placeHolder.getVisibility());
        assertEquals(View.VISIBLE, list.editButton.getVisibility());
        assertEquals(View.VISIBLE, list.newFolderButton.getVisibility());
    }

    @Test
    public void tapRecordingOpensRecordingActivityOnIt() throws Exception {
        recording(tracks, "r1", "Talk", 1000, 1000);
        RecordingListFragment list = files();
        row(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), started.getComponent().getClassName());
        // The id extra is the directory name without its prefix, and a top-level recording has an
        // empty folder name.
        assertEquals(new RecordingId("r1"), started.getSerializableExtra("RECORDING_ID_EXTRA"));
        assertEquals("", started.getStringExtra("FOLDER_NAME_EXTRA"));
    }

    @Test
    public void tapFolderOpensShowFolderWithItsListAndBack() throws Exception {
        recording(new File(tracks, "Work"), "w1", "Meeting", 1000, 1000);
        RecordingListFragment list = files();
        row(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFolderActivity.class.getName(), started.getComponent().getClassName());

        // The folder screen is built from the very intent the tap produced, and its list fragment
        // sits in R.id.content.
        ShowFolderActivity folder = Robolectric.buildActivity(ShowFolderActivity.class, started).setup().get();
        settle();
        RecordingListFragment inner = (RecordingListFragment) folder.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("Work", inner.title.getText().toString());
        assertEquals("Meeting", text(row(inner, 0), R.id.recording_text));
        // Inside a folder, no new folder can be made.
        assertEquals(View.GONE, inner.newFolderButton.getVisibility());
        row(inner, 0).performClick();
        Intent recording = shadowOf(folder).getNextStartedActivity();
        assertEquals("Work", recording.getStringExtra("FOLDER_NAME_EXTRA"));
        inner.editButton.performClick();
        // In edit mode, back first leaves edit mode without finishing; only the back button then
        // closes the folder.
        back(folder);
        assertEquals(View.GONE, inner.bottomPanel.getVisibility());
        assertFalse(folder.isFinishing());
        assertEquals(View.VISIBLE, inner.backButton.getVisibility());
        inner.backButton.performClick();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void newFolderButtonCreatesFolderWithSuffixWhenTaken() throws Exception {
        // Ideas already exists, so a free user would get PremiumActivity instead of the dialog;
        // premium lets the dialog open.
        premium();
        new File(tracks, "Ideas").mkdirs();
        RecordingListFragment list = files();
        list.newFolderButton.performClick();
        DialogFragment dialog = dialog(list, "NEW_FOLDER_DIALOG");
        ((EditText) dialog.getDialog().findViewById(R.id.new_folder_dialog_name)).setText("Ideas");
        positive(dialog);
        // Ideas is taken, so the new folder becomes Ideas - 2, listed after Ideas as row 1.
        assertTrue(new File(tracks, "Ideas - 2").isDirectory());
        assertEquals("Ideas - 2", text(row(list, 1), R.id.recording_text));
    }

    @Test
    public void freeUserWithAFolderGetsPremiumFromButtonAndMoveDialog() throws Exception {
        new File(tracks, "One").mkdirs();
        recording(tracks, "p1", "Rec", 1000, 1000);
        RecordingListFragment list = files();
        list.newFolderButton.performClick();
        // A free user who already has a folder gets PremiumActivity instead of the name dialog.
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        longPressMenu(list, 1, R.id.dialog_recording_move);
        click(dialog(list, "MOVE_DIALOG_TAG").requireView(), R.id.dialog_move_new_folder);
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Neither path opened the name dialog, and tracks still holds only One and the recording.
        assertNull(dialog(list, "NEW_FOLDER_DIALOG"));
        assertEquals(2, tracks.list().length);
    }

    @Test
    public void menuRenamesFolder() {
        new File(tracks, "Old").mkdirs();
        RecordingListFragment list = files();
        // Row 0 is the folder; its rename dialog opens filled with the folder's current name.
        longPressMenu(list, 0, R.id.dialog_recording_rename);
        DialogFragment rename = dialog(list, "NEW_FOLDER_DIALOG");
        EditText name = rename.getDialog().findViewById(R.id.new_folder_dialog_name);
        assertEquals("Old", name.getText().toString());
        name.setText("New");
        positive(rename);
        assertTrue(new File(tracks, "New").isDirectory());
        assertFalse(new File(tracks, "Old").exists());
        assertEquals("New", text(row(list, 0), R.id.recording_text));
    }

    @Test
    public void menuMovesRecordingIntoFolder() throws Exception {
        new File(tracks, "Dest").mkdirs();
        recording(tracks, "m1", "Moving", 1000, 1000);
        RecordingListFragment list = files();
        longPressMenu(list, 1, R.id.dialog_recording_move);
        View move = dialog(list, "MOVE_DIALOG_TAG").requireView();
        android.view.ViewGroup folders = move.findViewById(R.id.move_dialog_inner_folders);
        // The move dialog lists the one folder, Dest; tapping it moves the whole recording
        // directory inside.
        assertEquals(1, folders.getChildCount());
        assertEquals("Dest", ((TextView) folders.getChildAt(0)).getText().toString());
        folders.getChildAt(0).performClick();
        settle();
        assertTrue(new File(tracks, "Dest/" + RED + "m1/metadata.json").isFile());
        assertFalse(new File(tracks, RED + "m1").exists());
        assertEquals(1, list.recordingAdapter.getItemCount());
        // The top level then holds only Dest, whose item count reads 1.
        assertEquals("1", text(row(list, 0), R.id.recording_date));
    }

    @Test
    public void menuExportsZipAndSharesIt() throws Exception {
        premium();
        recording(tracks, "e1", "Export me", 1000, 1000);
        RecordingListFragment list = files();
        longPressMenu(list, 0, R.id.dialog_recording_export);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Export writes tags.txt into the recording and one non-empty zip into the app's external
        // Documents dir, and starts an ACTION_SEND intent with a stream extra.
        assertTrue(new File(tracks, RED + "e1/tags.txt").isFile());
        File[] zips = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, zips.length);
        assertTrue(zips[0].getName().endsWith(".zip") && zips[0].length() > 0);

        // an entry that cannot be read fails the export: nothing is shared and no partial zip stays
        new File(tracks, RED + "e1/unreadable").mkdir();
        longPressMenu(list, 0, R.id.dialog_recording_export);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // There is still one file, so the failed export left no zip of its own.
        assertEquals(1, app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS).list().length);
    }

    @Test
    public void menuRenamesRecordingInItsMetadata() throws Exception {
        File dir = recording(tracks, "n1", "Before", 1000, 1000);
        RecordingListFragment list = files();
        longPressMenu(list, 0, R.id.dialog_recording_rename);
        DialogFragment rename = dialog(list, "RECORDING_NAME_DIALOG");
        EditText name = rename.getDialog().findViewById(R.id.new_recording_dialog_name);
        assertEquals("Before", name.getText().toString());
        // The padded name is trimmed before it is saved to metadata.json and shown in the row.
        name.setText("  After ");
        positive(rename);
        String json = new String(java.nio.file.Files.readAllBytes(new File(dir, "metadata.json").toPath()), "UTF-8");
        assertEquals("After", new Gson().fromJson(json, RecordingMetaDTO.class).name);
        assertEquals("After", text(row(list, 0), R.id.recording_text));
    }

    @Test
    public void menuDeletesRecordingAfterConfirm() throws Exception {
        recording(tracks, "d1", "Gone", 1000, 1000);
        RecordingListFragment list = files();
        // The row view is kept so it can be tapped after its recording is gone.
        View leaving = row(list, 0);
        longPressMenu(list, 0, R.id.dialog_recording_delete);
        DialogFragment confirm = dialog(list, "CONFIRM_DELETE_DIALOG");
        // Deleting a single recording uses the one-item title and message.
        assertEquals(app.getString(R.string.confirm_delete_one_dialog_title), shown(confirm, androidx.appcompat.R.id.alertTitle));
        assertEquals(app.getString(R.string.confirm_deletion_one), shown(confirm, android.R.id.message));
        positive(confirm);
        assertFalse(new File(tracks, RED + "d1").exists());
        assertEquals(View.VISIBLE, list.placeHolder.getVisibility());
        // Once the last item goes, the placeholder shows and the edit button hides.
        assertEquals(View.GONE, list.editButton.getVisibility());
        // taps on the row while it leaves the list do nothing
        leaving.performClick();
        leaving.performLongClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editModeSelectsRowsAndCancelAndBackLeaveIt() throws Exception {
        new File(tracks, "F").mkdirs();
        recording(tracks, "s1", "Sel", 1000, 1000);
        RecordingListFragment list = files();
        list.editButton.performClick();
        assertEquals(View.VISIBLE, list.bottomPanel.getVisibility());
        // Edit mode shows the bottom panel and a checkbox on each row; a tap then selects the row
        // instead of opening it.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.recording_checkbox).getVisibility());
        row(list, 1).performClick();
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.recording_checkbox)).isChecked());
        assertTrue(list.deleteButton.isEnabled());
        // Cancel leaves edit mode and hides the checkboxes again.
        list.cancelButton.performClick();
        assertEquals(View.GONE, list.bottomPanel.getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.recording_checkbox).getVisibility());

        list.editButton.performClick();
        back(activity);
        assertEquals(View.GONE, list.bottomPanel.getVisibility());
        // Back in edit mode only leaves edit mode; the activity stays open.
        assertFalse(activity.isFinishing());
    }

    // The rules the jobs rest on.

    @Test
    public void emptyListShowsPlaceholderAndAnEmptyNameMakesTheHintFolder() {
        RecordingListFragment list = files();
        assertEquals(View.VISIBLE, list.placeHolder.getVisibility());
        assertEquals(View.GONE, list.editButton.getVisibility());
        assertEquals(View.VISIBLE, list.newFolderButton.getVisibility());
        // An empty name falls back to the hint, New folder, which is created and takes the list
        // out of its empty state.
        list.onNewFolderCreated("", null);
        settle();
        assertTrue(new File(tracks, "New folder").isDirectory());
        assertEquals(View.GONE, list.placeHolder.getVisibility());
        assertEquals(View.VISIBLE, list.editButton.getVisibility());
    }

    @Test
    public void takenFolderNamesCountOnAndNamesAreTrimmed() {
        new File(tracks, "A").mkdirs();
        new File(tracks, "A - 2").mkdirs();
        RecordingListFragment list = files();
        list.onNewFolderCreated("A", null);
        list.onNewFolderCreated(" B ", null);
        settle();
        // A and A - 2 are taken, so counting goes on to A - 3, and the spaces around B are
        // trimmed; the list then holds A, A - 2, A - 3 and B.
        assertTrue(new File(tracks, "A - 3").isDirectory());
        assertTrue(new File(tracks, "B").isDirectory());
        assertEquals(4, list.recordingAdapter.getItemCount());
    }

    @Test
    public void moveNeedsRecordingsAloneAndDeleteAnySelection() throws Exception {
        new File(tracks, "F").mkdirs();
        recording(tracks, "s1", "Sel", 1000, 1000);
        RecordingListFragment list = files();
        list.editButton.performClick();
        // Row 0 is folder F and row 1 the recording. Trace: selecting F enables delete only;
        // adding the recording still allows delete only, because a folder is selected; dropping F
        // leaves the recording alone, which also allows move; dropping the recording enables
        // nothing.
        boolean[][] expected = {{false, true}, {false, true}, {true, true}, {false, false}};
        int[] taps = {0, 1, 0, 1};
        assertFalse(list.moveButton.isEnabled() || list.deleteButton.isEnabled());
        for (int i = 0; i < taps.length; i++) {
            row(list, taps[i]).performClick();
            assertEquals("move after tap " + i, expected[i][0], list.moveButton.isEnabled());
            assertEquals("delete after tap " + i, expected[i][1], list.deleteButton.isEnabled());
        }
    }

    @Test
    public void editModeMovesRecordingsFromAFolderToTheTopLevel() throws Exception {
        File f = new File(tracks, "F");
        recording(f, "a", "A", 1000, 1000);
        recording(f, "b", "B", 2000, 1000);
        new File(tracks, "G").mkdirs();
        // The folder screen for F is built from its own createIntent, not from a tap on the Files
        // tab.
        ShowFolderActivity folder = Robolectric.buildActivity(ShowFolderActivity.class,
                ShowFolderActivity.Companion.createIntent(app, "F")).setup().get();
        settle();
        RecordingListFragment list = (RecordingListFragment) folder.getSupportFragmentManager().findFragmentById(R.id.content);
        list.editButton.performClick();
        row(list, 0).performClick();
        row(list, 1).performClick();
        list.moveButton.performClick();
        android.view.ViewGroup folders = dialog(list, "MOVE_DIALOG_TAG").requireView().findViewById(R.id.move_dialog_inner_folders);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < folders.getChildCount(); i++) {
            labels.add(((TextView) folders.getChildAt(i)).getText().toString());
        }
        // Moving out of F offers the other folder, G, and the top level, labelled Recordings, but
        // never F itself.
        assertTrue(labels.toString(), labels.contains("G") && labels.contains("Recordings") && !labels.contains("F"));
        folders.getChildAt(labels.indexOf("Recordings")).performClick();
        settle();
        // Both directories now sit at the top of tracks, F is left empty and its list shows the
        // placeholder.
        assertTrue(new File(tracks, RED + "a/metadata.json").isFile() && new File(tracks, RED + "b/metadata.json").isFile());
        assertEquals(0, f.list().length);
        assertEquals(View.VISIBLE, list.placeHolder.getVisibility());
    }

    @Test
    public void editModeDeleteConfirmsWithTitleForSelectionAndCancelKeepsFiles() throws Exception {
        recording(new File(tracks, "F"), "in", "Inside", 1000, 1000);
        recording(tracks, "r", "Rec", 1000, 1000);
        RecordingListFragment list = files();
        list.editButton.performClick();
        row(list, 0).performClick();
        list.deleteButton.performClick();
        DialogFragment confirm = dialog(list, "CONFIRM_DELETE_DIALOG");
        // With only a folder selected, the dialog uses the folders title and message; the negative
        // button deletes nothing.
        assertEquals(app.getString(R.string.confirm_delete_folders_dialog_title), shown(confirm, androidx.appcompat.R.id.alertTitle));
        assertEquals(app.getString(R.string.confirm_delete_folders), shown(confirm, android.R.id.message));
        button(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(tracks, "F").exists());

        // The folder stays selected after the cancel, so adding the recording gives the mixed
        // title and message.
        row(list, 1).performClick();
        list.deleteButton.performClick();
        confirm = dialog(list, "CONFIRM_DELETE_DIALOG");
        assertEquals(app.getString(R.string.confirm_delete_dialog_title), shown(confirm, androidx.appcompat.R.id.alertTitle));
        assertEquals(app.getString(R.string.confirm_delete_folders_and_recs), shown(confirm, android.R.id.message));
        positive(confirm);
        // Confirming deletes the folder with its recording as well as the top-level recording, and
        // leaves edit mode.
        assertEquals(0, tracks.list().length);
        assertEquals(View.GONE, list.bottomPanel.getVisibility());
        assertEquals(View.VISIBLE, list.placeHolder.getVisibility());
    }

    @Test
    public void exportIsForPremiumOnly() throws Exception {
        recording(tracks, "e1", "Export me", 1000, 1000);
        RecordingListFragment list = files();
        longPressMenu(list, 0, R.id.dialog_recording_export);
        // A free user's export neither shares anything nor writes tags.txt.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(tracks, RED + "e1/tags.txt").exists());
    }
}
