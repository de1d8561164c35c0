/*
 * Factory that builds one of two view models for a given application and month, chosen by
 * modelType. ViewModelProvider calls create, and the requested class is only null-checked, never
 * used to choose.
 */
package app.artifact;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.daily.DailyChallengeViewModel2;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class ArtifactViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    // 0 creates ArtifactTileViewModel, any other value MonthlyViewModel.
    public final int modelType;

    public final Application application;

    public final Calendar yearMonth;

    public ArtifactViewModelFactory(Application application, Calendar yearMonth, int modelType) {
        super(application);
        this.modelType = modelType;
        // Both branches reject a null yearMonth; they differ only in the parameter name the
        // exception reports.
        if (modelType != 1) {
            Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        } else {
            Intrinsics.checkNotNullParameter(yearMonth, "month");
        }
        this.application = application;
        this.yearMonth = yearMonth;
    }

    @Override
    public ViewModel create(Class modelClass) {
        switch (modelType) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // Each call builds a new instance, and constructing ArtifactTileViewModel blocks
                // on its database loads.
                return new ArtifactTileViewModel(application, yearMonth);
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new DailyChallengeViewModel2(application, yearMonth);
        }
    }
}
