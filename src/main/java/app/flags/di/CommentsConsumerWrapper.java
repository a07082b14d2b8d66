/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer: accept passes the value on, and
 * throws IllegalStateException when the function returns null.
 */
package app.flags.di;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsConsumerWrapper implements Consumer {

  public final Function1 function;

  public CommentsConsumerWrapper(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
  }
}
