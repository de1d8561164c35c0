/*
 * View model that builds one GradeTable from the application and keeps the table's grades list,
 * read once at construction, for GradeIconsBuildLambda to turn into icon views.
 */
package grade.animation;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.model.GradeInfo;
import app.progress.GradeTable;
import java.util.List;

public final class GradeIconViewModel extends AndroidViewModel {
    public final GradeTable repository;
    public final List<GradeInfo> grades;

    public GradeIconViewModel(Application application) {
        super(application);
        this.repository = new GradeTable(application);
        this.grades = repository.grades;
    }
}
