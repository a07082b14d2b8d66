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

/**
 * Callable reference to the view's setFlags. invoke applies the list to the comments fragment, so
 * the receiver must be a CommentsFragment or the cast fails.
 */
public final class FlagsUpdateFunction extends FunctionReference implements Function1 {

  @Override
  public Object invoke(Object obj) {
    List list = (List) obj;
    if (list == null) {
      Intrinsics.checkNotNullParameter(list, "p1");
      throw null;
    }

    CommentsView commentsView = (CommentsView)this.receiver;
    CommentsFragment commentFragment = (CommentsFragment)commentsView;
    View placeholder = commentFragment.placeholder;
    if (placeholder == null) {
      Intrinsics.throwUninitializedPropertyAccessException("placeholder");
      throw null;
    } else {
      // 0 is VISIBLE and 8 is GONE, so the placeholder shows only for an empty list.
      placeholder.setVisibility(list.isEmpty() ? 0 : 8);
      FlagAdapter adapter = commentFragment.flagsAdapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("flagsAdapter");
        throw null;
      } else {
        adapter.submitList(list);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Name and signature describe the referenced method and must match setFlags(List).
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

  public FlagsUpdateFunction(CommentsView auxiliar) {
    super(1, auxiliar);
  }
}
