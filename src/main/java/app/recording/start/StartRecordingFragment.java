package app.recording.start;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import app.mvp.base.InjectableFragment;
import app.recording.session.PlayerCallback;
import app.recording.session.RecordingSession;
import billing.PurchaseHelper;
import recording.model.Quality;
import recording.model.RecordingId;
import recording.model.RecordingState;

import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lecty.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StartRecordingFragment extends InjectableFragment implements RecordingCallbacks
{
    public ImageView            startButton;
    public TextView             qualityValue;
    public Quality              quality = Quality.LOW;

    public PlayerCallback   currentRecoInteractor;
    public ObjectAnimator       pulse;

    /* Lifecycle -------------------------------------------------------------- */

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_start_recording, container, false);
        startButton = root.findViewById(R.id.start_recording_button);
        startButton.setOnClickListener(new ClickListener(0, this));

        TextView startButtonText = root.findViewById(R.id.start_recording_button_text);
        startButtonText.setOnClickListener(new ClickListener(1, this));

        root.findViewById(R.id.start_recording_quality_layout).setOnClickListener(new ClickListener(2, this));

        qualityValue = root.findViewById(R.id.start_recording_quality_value);
        // The file and key here must match the ones setQuality writes, or the chosen quality is
        // lost between launches.
        SharedPreferences settings = getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        int storedValue = settings.getInt("quality", 1);
        Quality savedQuality = Quality.Companion.fromValue(storedValue);
        // The field defaults to LOW. If a stored HIGH fails the premium check, setQuality opens
        // the premium screen while the view is still being built and leaves LOW in place.
        setQuality(savedQuality);

        return root;
    }

    @Override
    public void
    onResume()
    {
        super.onResume();

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(startButton,
                PropertyValuesHolder.ofFloat("scaleX", 1.05f),
                PropertyValuesHolder.ofFloat("scaleY", 1.05f));
        animator.setDuration(900);
        // The pulse runs until onPause cancels it, swinging between normal size and 1.05 every
        // 900 ms.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        pulse = animator;

        // A null state from the session counts as NOT_STARTED, so this fragment opens the
        // recording screen only for a session that has started and is not RELEASED.
        RecordingState recordingState = ((RecordingSession) currentRecoInteractor).stateSubject.getValue();
        if (recordingState == null)
            recordingState = RecordingState.NOT_STARTED;
        boolean recordingStarted = recordingState != RecordingState.RELEASED && recordingState != RecordingState.NOT_STARTED;
        if (recordingStarted)
            getActivity().startActivityForResult(new Intent(getContext(), RecordingActivity.class), 1000);
    }

    @Override
    public void
    onPause()
    {
        super.onPause();
        pulse.cancel();
    }

    @Override
    public void
    onDestroyView()
    {
        super.onDestroyView();
        clearCache();
    }

    /* Callbacks -------------------------------------------------------------- */

    @Override
    public void
    setQuality(Quality newQuality)
    {
        boolean canSetQuality = true;

        Context context = getContext();
        // Without premium only LOW and MEDIUM are accepted. Any other choice opens the premium
        // screen and leaves both the field and the stored value unchanged.
        if (!PurchaseHelper.isPremium(context) &&
            newQuality != Quality.LOW &&
            newQuality != Quality.MEDIUM)
        {
            canSetQuality = false;
            context.startActivity(new Intent(context, PremiumActivity.class));
        }

        if (canSetQuality)
        {
            quality = newQuality;
            qualityValue.setText(getString(
                    quality == Quality.LOW    ? R.string.rec_quality_low :
                    quality == Quality.MEDIUM ? R.string.rec_quality_medium :
                    quality == Quality.HIGH   ? R.string.rec_quality_high : 0
                ));
            // commit() writes synchronously, so the value is stored before this method returns.
            context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putInt("quality", quality.value)
                    .commit();
        }
    }

    @Override
    public void
    onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            // 100 is the request code startRecording passes with the RECORD_AUDIO request.
            case 100:
            {
                // An empty result array counts as a denial, as does a refusal.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    launchRecording();
                else
                    Toast.makeText(getActivity(), R.string.need_audio_permission, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /* Internal --------------------------------------------------- */

    public static final void
    startRecording(final StartRecordingFragment fragment)
    {
        int permission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED)
        {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            // Ask the hosting activity to request the permission for this fragment
            Object host = fragment.getHost();
            // With no host the permission request cannot be made, so this fails fast instead of
            // asking for it.
            if (host == null)
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            fragment.requestPermissions(permissions, 100);
        }
        else
            fragment.launchRecording();
    }

    public final void
    launchRecording()
    {
        Context context = getContext();
        boolean launchEnabled = true;

        // Without premium, recording is blocked once the count of stored items reaches 3. Premium
        // users skip the count.
        if (!PurchaseHelper.isPremium(context))
        {
            File filesDir = context.getFilesDir();
            File tracksDir = filesDir != null ? FilesKt.resolve(filesDir, "tracks") : null;
            int notUploaded = 0;
            File[] notFinishedTracks = tracksDir != null ? tracksDir.listFiles() : null;
            if (notFinishedTracks != null)
            {
                ArrayList<File> arr = new ArrayList<>();
                for (File it : notFinishedTracks)
                {
                    // Entries whose names pass this check with the marker are counted once each.
                    if (StringsKt.startsWith(it.getName(), "🔴", false))
                        arr.add(it);
                }

                notUploaded += arr.size();
            }
            File[] dirs = tracksDir != null ? tracksDir.listFiles() : null;
            if (dirs != null)
            {
                List<File> tracks = new ArrayList<>();

                // Each entry that fails the check adds the number of its children. A child list of
                // null adds 0.
                for (File element : dirs)
                    if (!StringsKt.startsWith(element.getName(), "🔴", false))
                        tracks.add(element);

                Collection<Integer> trackSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                Iterator<File> trackIterator = tracks.iterator();

                while (trackIterator.hasNext())
                {
                    File it = trackIterator.next();
                    File[] children = FilesKt.resolve(tracksDir, it).listFiles();
                    trackSizes.add(children != null ? children.length : null);
                }
                Iterator<Integer> iterator = trackSizes.iterator();
                while (iterator.hasNext())
                {
                    Integer element = iterator.next();
                    notUploaded += element != null ? element.intValue() : 0;
                }
            }

            // Example: one marked entry plus an unmarked folder with two children gives 3, which
            // blocks the launch.
            if ((notUploaded >= 3))
            {
                launchEnabled = false;
                context.startActivity(new Intent(context, PremiumActivity.class));
            }
        }

        if (launchEnabled)
        {
            // This uses request code 1000, the same one used to reopen a running session.
            this.getActivity().startActivityForResult(RecordingActivity.Companion.createIntent(getContext(), RecordingId.Companion.create(), true, quality, ""), 1000);
        }
    }

    public static final class ClickListener implements View.OnClickListener
    {
        /**
         * Positions 0 and 1, the button and its label, both start recording. Position 2 opens the
         * quality dialog. Any other value does nothing.
         */
        public final int position;
        /**
         * This is held as Object and cast on each click, so it must be a StartRecordingFragment.
         */
        public final Object fragment;

        public ClickListener(int position, Object fragment)
        {
            this.position = position;
            this.fragment = fragment;
        }

        @Override
        public final void
        onClick(View view) {
            switch (position)
            {
                case 0:
                {
                    StartRecordingFragment.startRecording((StartRecordingFragment) fragment);
                    return;
                }
                case 1:
                {
                    StartRecordingFragment.startRecording((StartRecordingFragment) fragment);
                    return;
                }
                case 2:
                {
                    QualityDialog dialog = QualityDialog.Companion.create();
                    dialog.setTargetFragment((StartRecordingFragment) fragment, 0);
                    dialog.show(((StartRecordingFragment) fragment).getParentFragmentManager(), "QUALITY_DIALOG");
                    return;
                }
            }
        }
    }

    public HashMap viewCache;

    @Override
    public void
    clearCache()
    {
        HashMap cache = this.viewCache;
        if (cache != null)
            cache.clear();
    }
}
