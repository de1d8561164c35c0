package app.ui.grade;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Producer;
import lambdas.BaseLambda;
import lazy.LazyValue;

public final class CreationExtrasGetter extends BaseLambda implements Producer {
   public final LazyValue lazyOwner;

   public CreationExtrasGetter(Producer extrasProducer, LazyValue lazyOwner) {
      super(0);
      this.lazyOwner = lazyOwner;
   }

   /**
    * Prefers the owner's default creation extras. It falls back to CreationExtras.Empty when the
    * owner has no default factory or returns null extras.
    */
   @Override
   public final CreationExtras invoke() {
      ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.lazyOwner);
      boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
      HasDefaultViewModelProviderFactory factory = null;
      if (hasFactory) {
         factory = (HasDefaultViewModelProviderFactory)owner;
      }

      if (factory != null) {
         CreationExtras extras = factory.getDefaultViewModelCreationExtras();
         if (extras != null) {
            return extras;
         }
      }

      return CreationExtras.Empty.INSTANCE;
   }
}
