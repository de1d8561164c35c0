package grade.animation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class GradeLevelUpViewModelFactory
extends ViewModelProvider.AndroidViewModelFactory {
    @NonNull
    public final Application application;

    public GradeLevelUpViewModelFactory(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Returns a new GradeLevelUpViewModel whatever modelClass asks for. A caller expecting another
     * type gets a ClassCastException where it uses the result.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This only works because the GradeLevelUpViewModel constructor only takes
        // one argument - the application.  No other arguments will be provided by this
        // ViewModelFactory.
        //noinspection unchecked,UnnecessaryLocalVariable
        T viewModel = (T) new GradeLevelUpViewModel(application);
        return viewModel;
    }
}
