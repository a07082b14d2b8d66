/*
 * Displays the bundled PRIVACY.TXT asset, read whole and decoded as UTF-8, and makes the top back
 * button behave like the system back. A failed read is rethrown unchanged, so onCreate ends with
 * that exception.
 */
package com.lanvevia.smartrecorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

import com.lecty.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or both lookups return
        // null.
        setContentView(R.layout.activity_third_party_code);
        byte[] privacyBytes;
        try (InputStream in = new BufferedInputStream(getAssets().open("PRIVACY.TXT"))) {
            privacyBytes = ByteStreamsKt.readBytes(in);
        } catch (IOException exception) {
            // Rethrow the original exception unchanged instead of wrapping it
            throw sneakyThrow(exception);
        }
        String privacy = new String(privacyBytes, Charsets.UTF_8);
        ((TextView) findViewById(R.id.third_party_code_text)).setText(privacy);
        findViewById(R.id.top_button_back).setOnClickListener(v -> handleBackClick(PrivacyActivity.this, v));
    }

    public static final void handleBackClick(PrivacyActivity activity, View view) {
        activity.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
