/*
 * Error handler for the flags subscription: CommentsPresenterImpl wraps it in
 * CommentsConsumerWrapper, which passes each Throwable to invoke.
 */
package app.flags.di;

import app.review.NullChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to NullChecks.requireThrowable for errors on the flags stream. A null
 * throwable throws before anything is logged.
 */
public final class LogCommentsError extends FunctionReference implements Function1 {

  @Override
  public Object invoke(Object value) {
    Throwable throwable = (Throwable)value;
    if (throwable == null) {
      Intrinsics.checkNotNullParameter(throwable, "p1");
      throw null;
    } else {
      NullChecks.requireThrowable(throwable);
      return Unit.INSTANCE;
    }
  }

  /**
   * Name, owner and descriptor are the metadata Kotlin reflection reads for this reference: e on
   * NullChecks, taking a Throwable.
   */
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
    return "e(Ljava/lang/Throwable;)V";
  }

  /**
   * Arity 1, bound to NullChecks.INSTANCE; invoke calls the static method and does not read the
   * receiver.
   */
  public LogCommentsError(NullChecks nullChecks) {
    super(1, nullChecks);
  }
}
