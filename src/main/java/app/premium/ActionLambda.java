/*
 * Wraps one of two PremiumFragment actions as a no-argument Kotlin function, so it can be passed
 * wherever a Function0 is expected, such as a click listener's action.
 */
package app.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the action: 0 opens terms and 1 opens privacy.
     */
    public final int kind;
    public final Object receiver;

    public ActionLambda(int kind, Object receiver) {
        // An arity of 0 matches the no-argument Function0 contract.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke() {
        // The receiver must be a PremiumFragment for both kinds, and any other kind throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                PremiumFragment.openTerms((PremiumFragment) this.receiver);
                return Unit.INSTANCE;
            case 1:
                PremiumFragment.openPrivacy((PremiumFragment) this.receiver);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
