package unnamed;

import app.premium.PremiumFragment;

import l.g_2;
import l.l.b.j_2;

public final class ActionLambda extends j_2 implements l.l.a.a {
    public final int kind;
    public final Object receiver;

    public ActionLambda(int kind, Object receiver) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object a() {
        // The receiver must be a PremiumFragment for both kinds, and any other kind throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                PremiumFragment.openTerms((PremiumFragment) this.receiver);
                return g_2.a;
            case 1:
                PremiumFragment.openPrivacy((PremiumFragment) this.receiver);
                return g_2.a;
            default:
                throw null;
        }
    }
}
