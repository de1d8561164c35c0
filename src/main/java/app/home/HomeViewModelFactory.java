/*
 * ViewModel factory that ignores the requested class and returns a new HomeViewModel built from
 * the stored Application. The result is cast unchecked to the requested type.
 */
package app.home;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class HomeViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final Application application;
    public final LifecycleOwner lifecycleOwner;

    public HomeViewModelFactory(Application application2, LifecycleOwner lifecycleOwner2) {
        super(application2);
        this.application = application2;
        this.lifecycleOwner = lifecycleOwner2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new HomeViewModel(this.application);
    }
}
