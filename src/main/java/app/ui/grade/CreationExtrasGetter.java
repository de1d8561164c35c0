/*
 * A zero-argument Kotlin function that yields the CreationExtras used when building a view model.
 * It tries an optional producer first and then the default extras of a ViewModelStoreOwner. That
 * owner is held in a Lazy, so it is only resolved when the producer is absent or returns null.
 */
package app.ui.grade;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class CreationExtrasGetter extends Lambda implements Function0 {
   public final Lazy lazyOwner;
   private final Function0 extrasProducer;

   public CreationExtrasGetter(Function0 extrasProducer, Lazy lazyOwner) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.lazyOwner = lazyOwner;
   }

   /**
    * Prefers the supplied extras producer, then the owner's default creation extras. It falls back to CreationExtras.Empty when the
    * owner has no default factory or returns null extras.
    */
   @Override
   public final CreationExtras invoke() {
      if (this.extrasProducer != null) {
         // The producer's result is cast, so it must return CreationExtras or null; null falls
         // through to the owner lookup.
         CreationExtras produced = (CreationExtras) this.extrasProducer.invoke();
         if (produced != null) {
            return produced;
         }
      }

      // Reading the Lazy here computes the owner on first access. This happens only after the
      // producer gave nothing.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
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
