/*
 * Shows the premium offer on its own screen by placing a PremiumFragment into the content
 * container, with a top back button acting like the system back key.
 */
package com.lanvevia.smartrecorder.ui.premium;

import android.os.Bundle;

import app.mvp.base.InjectableActivity;
import app.premium.PremiumFragment;

import com.lecty.app.R;

public final class PremiumActivity extends InjectableActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        addFragment(new PremiumFragment(), false, R.id.content);
        findViewById(R.id.top_button_back).setOnClickListener(view -> onBackPressed());
    }
}
