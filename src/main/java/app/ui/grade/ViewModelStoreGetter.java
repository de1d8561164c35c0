package app.ui.grade;

import functions.Producer;
import lambdas.BaseLambda;
import lazy.LazyValue;

public final class ViewModelStoreGetter extends BaseLambda implements Producer {
   public final LazyValue lazyOwner;

   public ViewModelStoreGetter(LazyValue lazyOwner) {
      super(0);
      this.lazyOwner = lazyOwner;
   }

   @Override
   public final Object invoke() {
      // Delegates to c_2.b with the lazy owner and the given label, and returns its result
      // unchanged.
      return androidx.concurrent.futures.c_2.b(this.lazyOwner, "owner.viewModelStore");
   }
}
