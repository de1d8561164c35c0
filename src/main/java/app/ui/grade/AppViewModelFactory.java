/*
 * Supplies view models by building a PuzzleListViewModel from the stored Application on every
 * create call. The requested class is not consulted, and the result is cast to the caller's type.
 */
package app.ui.grade;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
   public final Application application;

   public AppViewModelFactory(Application application) {
      super(application);
      this.application = application;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new PuzzleListViewModel(this.application);
   }
}
