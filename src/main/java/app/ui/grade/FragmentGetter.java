/*
 * Zero-argument function returning the fragment it was built with. A Fragment is a
 * ViewModelStoreOwner, so it can serve as the producer that OwnerGetter casts.
 */
package app.ui.grade;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
