package app.recording.list;

import app.review.NullChecks;

import l.g_2;
import l.l.b.h_2;
import l.l.b.k_2;
import l.n.d;

/**
 * Wraps NullChecks.e so it can be passed as a one-argument function.
 */
public final class ErrorReporter extends h_2 implements l.l.a.b {

	public ErrorReporter(NullChecks nullChecks) {
		super(1, nullChecks);
	}

	@Override
	public final String b() {
		return "e";
	}

	@Override
	public final d c() {
		return k_2.a(NullChecks.class);
	}

	@Override
	public final String d() {
		// JVM descriptor: method e takes a Throwable and returns void.
		return "e(Ljava/lang/Throwable;)V";
	}

	@Override
	public Object a(Object p1) {
		NullChecks receiver = (NullChecks) this.c_4;
		// p1 must be a Throwable, or the cast throws ClassCastException.
		NullChecks.requireThrowable((Throwable) p1);
		return g_2.a;
	}
}
