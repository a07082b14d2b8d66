/*
 * Runs a stored Kotlin Function0 when a view is clicked; kinds 0 and 1 both invoke it, and any
 * other kind throws.
 */
package app.premium;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object action;

    public ClickListener(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is ignored, and an unlisted kind reaches throw null, which raises
        // NullPointerException.
        switch (this.kind) {
            case 0:
                ((Function0<?>) this.action).invoke();

                return;
            case 1:
                ((Function0<?>) this.action).invoke();
                return;
            default:
                throw null;
        }
    }
}
