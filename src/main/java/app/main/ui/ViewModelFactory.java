/*
 * View model factory that keeps the Application so it can pass it to the view models it builds.
 */
package app.main.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final Application application;

    public ViewModelFactory(Application application) {
        super(application);
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never consulted. Every call returns a new HomeViewModel built from the
        // stored application, cast to T.
        return (T) (new HomeViewModel(this.application));
    }
}
