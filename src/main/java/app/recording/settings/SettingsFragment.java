/*
 * Shows the settings layout and adds no behaviour beyond the injection it inherits from
 * InjectableFragment on attach.
 */
package app.recording.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mvp.base.InjectableFragment;

import com.lecty.app.R;

/**
 * The settings page.
 */
public final class SettingsFragment extends InjectableFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }
}
