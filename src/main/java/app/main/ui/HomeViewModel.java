/*
 * Home screen view model that reads two things once, at construction: whether the daily challenge
 * tooltips should show, and the current user's uuid. It exposes the flag as LiveData and the uuid
 * as a fixed string.
 */
package app.main.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.dao.UserDao;
import app.database.entity.User;
import app.progress.GamePrefs;

import com.melvanex.sudoku.kingdom.database.AppDatabase;

public final class HomeViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> needToShowToolTips;
    public final GamePrefs preferences;
    public final String challengeText;
    public final MutableLiveData<Boolean> toolTipsEnabled;

    public HomeViewModel(Application application) {
        super(application);

        UserDao progressDao = AppDatabase.Companion.getInstance(application).getProgressDao();
        preferences = new GamePrefs(application);

        // A missing preference key reads as false, so tooltips stay off until the flag has been
        // saved as true.
        needToShowToolTips = new MutableLiveData<>(preferences.prefs.sharedPreferences
                .getBoolean("need_to_show_home_daily_challenge_tool_tips", false));
        User user = progressDao.observeCurrent().getValue();
        // Falls back to an empty string when there is no user yet or the value is missing
        challengeText = user == null || user.uuid == null ? "" : user.uuid;
        // This is the same LiveData object, so a value set through either field is seen through
        // both.
        toolTipsEnabled = needToShowToolTips;
    }
}
