/*
 * Builds one of four view models, chosen by the kind given at construction rather than by the
 * requested class, each constructed with the stored Application.
 */
package app.artifact;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.daily.DailyChallengeViewModel;
import app.ui.stats.StatsViewModel;
import grade.animation.GradeIconViewModel;

public final class ScreenViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final int kind;
    public final Application application;

    public ScreenViewModelFactory(Application application, int kind
    ) {
        super(application);

        this.kind = kind;
        this.application = application;
    }

    @Override
    public ViewModel create(Class modelClass) {
        if (kind == 0) {
            return (ViewModel) new GalleryViewModel(this.application);
        } else if (kind == 1) {
            return (ViewModel) new GradeIconViewModel(this.application);
        } else if (kind == 2) {
            return (ViewModel) new DailyChallengeViewModel(this.application);
        } else {
            return (ViewModel) new StatsViewModel(this.application);
        }
    }
}
