/*
 * Builds the view-model factory for a CompletedPuzzlesFragment. Each call logs a message, takes
 * the Application from the fragment's activity, and wraps it in a new AppViewModelFactory.
 */
package app.ui.grade;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
   public final CompletedPuzzlesFragment fragment;

   public ViewModelFactoryGetter(CompletedPuzzlesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      Logger2.log("Start Activity");
      CompletedPuzzlesFragment fragment = this.fragment;
      // requireActivity throws IllegalStateException when the fragment is not attached, so this
      // must only be invoked while it is attached.
      Application application = fragment.requireActivity().getApplication();
      return new AppViewModelFactory(application);
   }
}
