/*
 * Keys for PuzzleStats rows: one per difficulty level, plus daily challenge.
 */
package app.database.entity;

public enum StatsType {
    EASY,
    NORMAL,
    HARD,
    EXTREME,
    DAILY_CHALLENGE;

    StatsType() {
    }
}
