/*
 * Creates view models for a mode fixed at construction: mode 0 builds a MainActivityViewModel and
 * every other mode builds a TutorialViewModel, each given the stored Application.
 */
package app.main.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.tutorial.TutorialViewModel;

public final class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final Application application;
    public final int mode;

    public ViewModelFactory(Application application, int mode) {
        super(application);
        this.mode = mode;
        this.application = application;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // modelClass is only checked for null, so the type returned depends on mode alone and not
        // on the class asked for.
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new MainActivityViewModel(this.application);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new TutorialViewModel(this.application);
        }
    }
}
