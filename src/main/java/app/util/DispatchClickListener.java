/*
 * Calls a stored Kotlin Function0 on each view click; kinds 0 to 3 all invoke it the same way, and
 * any other kind throws NullPointerException.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to Function0 at click time, so a value of the wrong type fails then, not at
     * construction.
     */
    public final Object action;

    public DispatchClickListener(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function0<?>) this.action).invoke();
                return;
            case 1:
                ((Function0<?>) this.action).invoke();
                return;
            case 2:
                ((Function0<?>) this.action).invoke();
                return;
            case 3:
                ((Function0<?>) this.action).invoke();
                return;
            default:
                throw null;
        }
    }
}
