/*
 * View model holding one GradeTable built from the application. GradeLevelUpViewModelFactory
 * creates it and passes only the application.
 */
package grade.animation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.progress.GradeTable;

public final class GradeLevelUpViewModel extends AndroidViewModel {
    @NonNull
    public final GradeTable repository;

    public GradeLevelUpViewModel(Application application) {
        super(application);
        repository = new GradeTable(application);
    }
}
