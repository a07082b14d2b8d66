/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept calls the function with the
 * value, and throws IllegalStateException if it returns null.
 */
package app.recording.dialogs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapper implements Consumer {

  public final Function1 function;

  public ConsumerWrapper(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    Intrinsics.checkExpressionValueIsNotNull(function.invoke(value), "invoke(...)");
  }
}
