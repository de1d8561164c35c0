/*
 * Room row tying a puzzle id to a challenge date, with year and month stored as their own columns.
 */
package com.melvanex.sudoku.kingdom.model.table

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Calendar
import java.util.Date

@Keep
@Entity(tableName = "daily_challenge")
data class DailyChallenge(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "daily_challenge_id")
    val dailyChallengeId:Int,
    @ColumnInfo(name = "puzzle_id")
    val puzzleId:Int,
    @ColumnInfo(name = "challenge_date")
    var challengeDate:Date,
    @ColumnInfo(name = "year")
    val year:Int,
    @ColumnInfo(name = "month")
    val month:Int,
    @ColumnInfo(name = "acquired_image_index")
    val acquiredImageIndex:Int?
):Serializable{
    /**
     * Each read builds a fresh Calendar in the default time zone, so editing it never changes
     * challengeDate.
     */
    val date:Calendar
    get(){
        return Calendar.getInstance().apply { time = challengeDate }
    }
}
