package app.ui.grade;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;
import lambdas.BaseLambda;

/**
 * Calls the wrapped producer on each invoke and casts the result. A non-owner result throws
 * ClassCastException.
 */
public final class OwnerGetter extends BaseLambda implements Producer {
   public final Producer ownerProducer;

   public OwnerGetter(Producer ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
