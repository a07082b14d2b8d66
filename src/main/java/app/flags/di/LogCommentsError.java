package app.flags.di;

import app.client.main.logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Callable reference to AppLogger.e for errors on the flags stream. A null throwable throws before
 * anything is logged.
 */
public final class LogCommentsError extends FunctionReference implements Function1 {

  @Override
  public Object invoke(Object obj) {
    Throwable th = (Throwable)obj;
    if (th == null) {
      Intrinsics.throwParameterIsNullException("p1");
      throw null;
    } else {
      AppLogger appLogger = (AppLogger)this.receiver;
      AppLogger.e(th);
      return Unit.INSTANCE;
    }
  }

  /**
   * Name and signature identify e(Throwable) for reflection and must stay in step with it.
   */
  @Override
  public final String getName() {
    return "e";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(AppLogger.class);
  }

  @Override
  public final String getSignature() {
    return "e(Ljava/lang/Throwable;)V";
  }

  public LogCommentsError(AppLogger appLogger) {
    super(1, appLogger);
  }
}
