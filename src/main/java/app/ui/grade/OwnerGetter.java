/*
 * Adapts a zero-argument producer into one that returns a ViewModelStoreOwner by casting the
 * produced value. A value of any other type fails with ClassCastException on invoke.
 */
package app.ui.grade;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public OwnerGetter(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
