/*
 * Chooses the puzzle type and difficulty level played at a stage. puzzleForStage returns the fixed
 * entry from stagePuzzles when the stage has one. Otherwise it draws one type and level pair
 * uniformly from all pairs unlocked there, which getUnlockedTypes and TypeUnlock.getLevels build
 * from the threshold tables. StagePuzzle's toString text is what GamePrefs stores for upcoming
 * stages and parses back.
 */
package app.progress;

import kotlin.collections.CollectionsKt;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleType;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.random.Random;

/** Picks the puzzle type and level for a stage. */
public final class StageSelector {

    public final int stage;

    public StageSelector(int stage) {
        this.stage = stage;
    }

    /**
     * Only the argument matters here, through a fresh selector for that stage, so this selector's
     * own stage is never read.
     */
    public StagePuzzle puzzleForStage(int stage) {
        StageSelector selector = new StageSelector(stage);
        List<StagePuzzle> unlockedPuzzles = new ArrayList<>();
        // A fixed puzzle for this stage takes precedence
        StagePuzzle directOverride = null;
        // Each map holds one stage. Every fixed stage is one where a type or level first unlocks,
        // such as 10 for Cross Easy.
        for (Map<Integer, StagePuzzle> map : stagePuzzles) {
            if (map.containsKey(selector.stage)) {
                directOverride = map.get(selector.stage);
                break;
            }
        }
        if (directOverride != null) {
            return directOverride;
        }
        // Otherwise pick at random among unlocked types and levels
        for (TypeUnlock unlock : selector.getUnlockedTypes()) {
            // Stage 12 unlocks Standard and Cross, each at Easy and Normal (level thresholds 1 and
            // 5), so the draw covers four pairs with a chance of 1/4 each.
            for (PuzzleLevel level : unlock.getLevels()) {
                unlockedPuzzles.add(new StagePuzzle(unlock.type, level));
            }
        }
        // Throws NoSuchElementException on an empty list, which happens for a stage below 1, where
        // no type unlocks and no fixed entry matches.
        return (StagePuzzle) CollectionsKt.random(unlockedPuzzles, Random.Default);
    }

    /** Puzzle types unlocked at this stage. */
    public List<TypeUnlock> getUnlockedTypes() {
        // Types are paired with stageThresholds by position, in declaration order.
        List<PuzzleType> puzzleTypes = TYPES;

        List<TypeUnlock> result = new ArrayList<>();
        // Stage 30 meets thresholds 1, 10 and 30 and yields Standard, Cross and Jigsaw. Every
        // index is checked, not just the ones before the first miss.
        for (int index = 0; index < stageThresholds.size(); index++) {
            if (stage >= stageThresholds.get(index)) {
                // Each unlock carries this stage, which getLevels compares against the level
                // thresholds.
                result.add(new TypeUnlock(puzzleTypes.get(index), stage));
            }
        }
        return CollectionsKt.toList(result);
    }

    public static final Companion COMPANION = new Companion(null);

    /** A puzzle type unlocked at a stage. */
    public static final class TypeUnlock {
        public final PuzzleType type;
        public final int stage;

        public TypeUnlock(PuzzleType type, int stage) {
            this.type = type;
            this.stage = stage;
        }

        public List<PuzzleLevel> getLevels() {
            List<PuzzleType> puzzleTypes = TYPES;
            List<PuzzleLevel> puzzleLevels = LEVELS;
            // The type's position in TYPES selects its row in unlockLevels. A type absent from
            // TYPES gives index -1, and the row lookup throws.
            List<PuzzleLevel> result = new ArrayList<>();
            // Levels whose unlock stage has been reached
            List<Integer> levelThresholds = unlockLevels.get(puzzleTypes.indexOf(type));
            // Levels are paired with unlockLevels by position, in declaration order. For example,
            // stage 15 unlocks the first three levels (thresholds 1, 5, 15), and stage 25 or above
            // unlocks all four.
            for (int index = 0; index < levelThresholds.size(); index++) {
                if (stage >= levelThresholds.get(index)) {
                    result.add(puzzleLevels.get(index));
                }
            }
            return CollectionsKt.toList(result);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TypeUnlock)) return false;
            TypeUnlock that = (TypeUnlock) other;
            return Objects.equals(type, that.type) && stage == that.stage;
        }

        @Override
        public int hashCode() {
            // Combines both fields, so unlocks that are equal hash alike.
            return type.hashCode() * 31 + stage;
        }

        @Override
        public String toString() {
            return "EnableType(type=" + type + ", stage=" + stage + ')';
        }
    }

    /** A puzzle type and level pair. */
    public static final class StagePuzzle {
        public final PuzzleType type;
        public final PuzzleLevel level;

        public StagePuzzle(PuzzleType type, PuzzleLevel level) {
            this.type = type;
            this.level = level;
        }

        /** Fields whose mask bit is set are taken from the given puzzle, the others from the arguments. */
        public static StagePuzzle copy(StagePuzzle puzzle, PuzzleType type, PuzzleLevel level, int mask) {
            // Example: mask 1 keeps the given puzzle's type and takes the level argument, while
            // mask 0 builds purely from the arguments.
            PuzzleType newType = (mask & 1) != 0 ? puzzle.type : type;
            PuzzleLevel newLevel = (mask & 2) != 0 ? puzzle.level : level;
            return new StagePuzzle(newType, newLevel);
        }

        public StagePuzzle copy() {
            // Mask 3 keeps both fields, so the null arguments are ignored and an equal but
            // separate instance is returned.
            return copy(this, null, null, 3);
        }

        /** Serialized form: "type:level". */
        @Override
        public String toString() {
            // GamePrefs joins these with ',' and splits on ',' and ':'. A type or level text must
            // contain neither character, or it will not read back as the same pair.
            return type.getType() + ":" + level.getLevel();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof StagePuzzle)) return false;
            StagePuzzle that = (StagePuzzle) other;
            return Objects.equals(type, that.type) && Objects.equals(level, that.level);
        }

        @Override
        public int hashCode() {
            int result = type.hashCode();
            result = 31 * result + level.hashCode();
            return result;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StageSelector)) return false;
        StageSelector that = (StageSelector) other;
        // Equality and hashCode depend on the stage alone.
        return stage == that.stage;
    }

    @Override
    public int hashCode() {
        return stage;
    }

    @Override
    public String toString() {
        return "StageSelector(stage=" + stage + ')';
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }

    // Declaration order (KClass.sealedSubclasses would list them by name).
    static final List<PuzzleType> TYPES = CollectionsKt.listOf(PuzzleType.Standard.INSTANCE, PuzzleType.Cross.INSTANCE,
            PuzzleType.Jigsaw.INSTANCE, PuzzleType.CrossJigsaw.INSTANCE, PuzzleType.Inequality.INSTANCE);
    /**
     * Runs from Easy to Extreme. A level's position here matches its position inside each
     * unlockLevels row.
     */
    static final List<PuzzleLevel> LEVELS = CollectionsKt.listOf(PuzzleLevel.Easy.INSTANCE, PuzzleLevel.Normal.INSTANCE,
            PuzzleLevel.Hard.INSTANCE, PuzzleLevel.Extreme.INSTANCE);

    // Stage from which each puzzle type becomes available.
    public static final List<Integer> stageThresholds = CollectionsKt.listOf(1, 10, 30, 55, 101);

    // Per-type level unlock stages, indexed by type, then level.
    public static final List<List<Integer>> unlockLevels = CollectionsKt.listOf(
            CollectionsKt.listOf(1, 5, 15, 25),
            CollectionsKt.listOf(1, 5, 15, 25),
            CollectionsKt.listOf(1, 5, 15, 25),
            CollectionsKt.listOf(1, 5, 15, 25),
            CollectionsKt.listOf(1, 5, 15, 25)
    );

    // Fixed puzzles for specific stages, checked before the random pick in puzzleForStage.
    public static final List<Map<Integer, StagePuzzle>> stagePuzzles = CollectionsKt.listOf(
            MapsKt.mapOf(new Pair<>(1, new StagePuzzle(PuzzleType.Standard.INSTANCE, PuzzleLevel.Easy.INSTANCE))),
            MapsKt.mapOf(new Pair<>(5, new StagePuzzle(PuzzleType.Standard.INSTANCE, PuzzleLevel.Normal.INSTANCE))),
            MapsKt.mapOf(new Pair<>(10, new StagePuzzle(PuzzleType.Cross.INSTANCE, PuzzleLevel.Easy.INSTANCE))),
            MapsKt.mapOf(new Pair<>(15, new StagePuzzle(PuzzleType.Standard.INSTANCE, PuzzleLevel.Hard.INSTANCE))),
            MapsKt.mapOf(new Pair<>(25, new StagePuzzle(PuzzleType.Standard.INSTANCE, PuzzleLevel.Extreme.INSTANCE))),
            MapsKt.mapOf(new Pair<>(30, new StagePuzzle(PuzzleType.Jigsaw.INSTANCE, PuzzleLevel.Easy.INSTANCE))),
            MapsKt.mapOf(new Pair<>(55, new StagePuzzle(PuzzleType.CrossJigsaw.INSTANCE, PuzzleLevel.Easy.INSTANCE))),
            MapsKt.mapOf(new Pair<>(101, new StagePuzzle(PuzzleType.Inequality.INSTANCE, PuzzleLevel.Easy.INSTANCE)))
    );
}
