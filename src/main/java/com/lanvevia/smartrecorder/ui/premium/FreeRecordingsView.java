/*
 * Banner that shows non-premium users how many free recordings they have left, and opens
 * PremiumActivity when its button is tapped. It inflates its own layout into itself. The
 * constructors set neither visibility nor the count, so callers must call refresh to update them.
 */
package com.lanvevia.smartrecorder.ui.premium;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lecty.app.R;

import recorder.core.app.billing.PremiumManager;
import recorder.core.app.ui.premium.FreeRecordingsCounter;

public final class FreeRecordingsView extends FrameLayout {
    public FreeRecordingsView(Context context) {
        this(context, null);
    }

    public static final void openPremiumActivity(Context context, View view) {
        Intent intent = new Intent(context, PremiumActivity.class);
        context.startActivity(intent);
    }

    public TextView freeRecordingsText;

    public FreeRecordingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_free_recordings, this);
        findViewById(R.id.free_rec_view_button).setOnClickListener(v -> openPremiumActivity(context, v));
        freeRecordingsText = findViewById(R.id.free_rec_view_text);
    }

    public final void refresh() {
        // Premium users never see the banner. GONE also takes it out of the layout, so it uses no
        // space.
        if (PremiumManager.Companion.isPremium(getContext())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The remaining count is 3 minus the used count. For example, with 1 used the string
            // is formatted with 2.
            freeRecordingsText
                    .setText(getContext().getString(R.string.free_recordings,
                            3 - FreeRecordingsCounter.INSTANCE.getUsedCount(getContext())));
        }
    }
}
