/*
 * Kotlin callable reference, bound to a CommentsView, that applies a new flag list. It shows or
 * hides the placeholder and submits the list to the fragment's FlagAdapter.
 */
package app.flags.di;

import android.view.View;

import app.flags.ui.FlagAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FlagsUpdateFunction extends FunctionReference implements Function1 {

  @Override
  public Object invoke(Object value) {
    // A null list throws before any view is touched. The receiver is cast to CommentsFragment, so
    // binding any other CommentsView fails with ClassCastException.
    List flags = (List) value;
    if (flags == null) {
      Intrinsics.checkNotNullParameter(flags, "p1");
      throw null;
    }

    CommentsView commentsView = (CommentsView)this.receiver;
    CommentsFragment commentsFragment = (CommentsFragment)commentsView;
    View placeholder = commentsFragment.placeholder;
    if (placeholder == null) {
      Intrinsics.throwUninitializedPropertyAccessException("placeholder");
      throw null;
    } else {
      // The placeholder shows only for an empty list.
      placeholder.setVisibility(flags.isEmpty() ? View.VISIBLE : View.GONE);
      FlagAdapter adapter = commentsFragment.flagsAdapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("flagsAdapter");
        throw null;
      } else {
        adapter.submitList(flags);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Name, owner and signature describe the referenced method, setFlags on CommentsView taking a
   * List, for Kotlin reflection.
   */
  @Override
  public final String getName() {
    return "setFlags";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(CommentsView.class);
  }

  @Override
  public final String getSignature() {
    return "setFlags(Ljava/util/List;)V";
  }

  /**
   * Arity 1, with commentsView as the bound receiver that invoke reads.
   */
  public FlagsUpdateFunction(CommentsView commentsView) {
    super(1, commentsView);
  }
}
