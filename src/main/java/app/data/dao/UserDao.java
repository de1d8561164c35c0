package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.database.entity.User;

/**
 * Room DAO for the single user row, which holds the crown count and the app version.
 */
@Dao
public interface UserDao {
    /**
     * Returns null until the first start has inserted the user.
     */
    @Query("SELECT * FROM user LIMIT 1")
    User get();

    @Query("SELECT * FROM user LIMIT 1")
    LiveData<User> observeCurrent();

    @Query("SELECT crown FROM user LIMIT 1")
    LiveData<Integer> observeCrown();

    @Insert
    void insert(User user);

    @Update
    void update(User user);
}
