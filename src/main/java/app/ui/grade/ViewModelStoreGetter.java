/*
 * Zero-argument function that returns the ViewModelStore of the owner held in a Lazy. The first
 * call computes that owner, and the result is cast to ViewModelStoreOwner.
 */
package app.ui.grade;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
   public final Lazy lazyOwner;

   public ViewModelStoreGetter(Lazy lazyOwner) {
      super(0);
      this.lazyOwner = lazyOwner;
   }

   @Override
   public final Object invoke() {
      // The lazy owner's ViewModelStore.
      return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
   }
}
