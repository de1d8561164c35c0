/*
 * Declares the Room queries on daily_challenge_month: inserting a month row, reading rows by year
 * and month or by the displayed flag, setting that flag over a range of months and updating
 * current_image_index.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.database.entity.DailyChallengeMonth;

import java.util.List;

@Dao
public interface DailyChallengeMonthDao {
    @Insert
    void insert(DailyChallengeMonth month);

    @Query("SELECT * FROM daily_challenge_month WHERE displayed = 1")
    List<DailyChallengeMonth> getDisplayedMonths();

    /**
     * year * 12 + month turns each month into one ordered number, so the flag is set for the given
     * month and for every earlier one.
     */
    @Query("UPDATE daily_challenge_month SET displayed = 1 WHERE year * 12 + month <= :year * 12 + :month")
    void markDisplayedUpTo(int year, int month);

    @Query("SELECT * FROM daily_challenge_month WHERE year = :year AND month = :month")
    DailyChallengeMonth findByYearMonth(int year, int month);

    @Query("UPDATE daily_challenge_month SET current_image_index = :currentImageIndex WHERE year = :year AND month = :month")
    void updateCurrentImageIndex(int year, int month, int currentImageIndex);
}
