package app.ui.grade;

import androidx.fragment.app.Fragment;

import functions.Producer;
import lambdas.BaseLambda;

/**
 * A producer that always returns the fragment given at construction.
 */
public final class FragmentGetter extends BaseLambda implements Producer {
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
