package app.recording.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.review.NullChecks;

/**
 * Wraps NullChecks.requireThrowable so it can be passed as a one-argument function.
 */
public final class ErrorReporter extends FunctionReference implements Function1 {

	public ErrorReporter(NullChecks nullChecks) {
		super(1, nullChecks);
	}

	@Override
	public final String getName() {
		return "e";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(NullChecks.class);
	}

	@Override
	public final String getSignature() {
		// JVM descriptor: method e takes a Throwable and returns void.
		return "e(Ljava/lang/Throwable;)V";
	}

	@Override
	public Object invoke(Object error) {
		// error must be a Throwable, or the cast throws ClassCastException.
		NullChecks.requireThrowable((Throwable) error);
		return Unit.INSTANCE;
	}
}
