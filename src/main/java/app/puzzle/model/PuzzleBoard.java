/*
 * Holds the live state of one puzzle being played. It turns the stored puzzle strings into a grid
 * of Cell objects, and tracks selection, number highlighting and per-digit counts. Edits go
 * through a CommandInvoker whose handler writes the cells back into the puzzle's editing and memo
 * strings, notifies the BoardListener, and completes the puzzle once the editing string equals the
 * answer. Cells call back through onChanged, which re-runs related highlighting.
 */
package app.puzzle.model;

import app.database.entity.Puzzle;

import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.database.PuzzleType;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.model.command.CommandType;

import commands.AddNoteCommand;
import commands.ClearCellCommand;
import commands.SetCellNumberCommand;
import commands.ToggleNoteCommand;
import commands.UnsetNumberCommand;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import invoker.CommandInvoker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.Logger2;

public final class PuzzleBoard implements Serializable, Cell.OnChangeListener {
	public boolean modified;
	public final Puzzle puzzle;
	public BoardListener listener;

	public final CommandInvoker commandInvoker;
	public int highlightedNumber;
	public int activeNumber;
	public boolean relatedHighlight;
	public boolean highlightEnabled;
	public boolean autoNoteEnabled;
	public boolean hintsEnabled;
	public final int[] numberCounts;
	public final List<Cell> cells;
	public final List<Cell> givenCells;
	public int lastSelectedCellIndex;
	/**
	 * Starts at 1 and is set to 3 on completion; inputNumber accepts input only in phase 2.
	 */
	public int phase;
	/**
	 * A value of 1 makes inputNumber write digits; any other value makes it edit notes.
	 */
	public int inputMode;
	public int selectedCellIndex;

	public PuzzleBoard(Puzzle puzzle, BoardListener onUpdateListener) {
		Intrinsics.checkNotNullParameter(onUpdateListener, "onUpdateListener");

		this.puzzle = puzzle;
		listener = onUpdateListener;
		// The handler receives the command type and the hint and mis-input flags after each
		// command the invoker runs.
		commandInvoker = new CommandInvoker(new CommandHandler());

		highlightedNumber = -1;
		activeNumber = -1;
		relatedHighlight = true;
		highlightEnabled = true;
		autoNoteEnabled = true;
		hintsEnabled = true;
		// Indexed by digit 0..size, with slot 0 counting empty cells; a size of 9 gives 10 slots.
		numberCounts = new int[puzzle.size + 1];
		ArraysKt.fill(numberCounts, 0, 0, numberCounts.length);
		cells = new ArrayList<>();
		lastSelectedCellIndex = -1;
		phase = 1;
		inputMode = 1;
		selectedCellIndex = -1;
		// A completed puzzle goes straight to phase 3; any other puzzle is marked Playing and gets
		// a start time only if it has none yet.
		if (Intrinsics.areEqual(puzzle.status, PuzzleStatus.Completed.INSTANCE))
			phase = 3;
		if (!Intrinsics.areEqual(puzzle.status, PuzzleStatus.Completed.INSTANCE)) {
			puzzle.status = PuzzleStatus.Playing.INSTANCE;
			if (puzzle.startDatetime == null)
				puzzle.startDatetime = new Date();
		}
		// Build the cells from the saved progress, or from the question when nothing is saved yet
		String editing = !Intrinsics.areEqual(puzzle.editing, "") ? puzzle.editing : puzzle.question;
		// Each string holds one character per cell in row-major order, so size 9 and i = 20 give
		// row 2, col 2; because each character is parsed on its own, every value must be a single
		// digit.
		for (int i = 0, end = puzzle.size * puzzle.size; i < end; i++) {
			int user_val = Integer.parseInt(editing.substring(i, i + 1));
			int question_val = Integer.parseInt(puzzle.question.substring(i, i + 1));
			int answer_val = Integer.parseInt(puzzle.answer.substring(i, i + 1));
			int row = i / puzzle.size;
			int col = i % puzzle.size;
			// Each cell owns size memo characters; with no saved memo, a run of zeros cut to size
			// is used, which assumes size is at most 13.
			String memo = !Intrinsics.areEqual(puzzle.memo, "") ? puzzle.memo.substring(i * puzzle.size, (i + 1) * puzzle.size) : "0000000000000".substring(0, puzzle.size);
			boolean onAntiDiagonal;
			boolean onMainDiagonal;
			// Only the Cross variants mark diagonal membership; all other types leave both flags
			// false.
			if (puzzle.type != PuzzleType.Cross.INSTANCE && puzzle.type != PuzzleType.CrossJigsaw.INSTANCE) {
				onAntiDiagonal = false;
				onMainDiagonal = false;
			} else {
				onMainDiagonal = row == col;
				onAntiDiagonal = row + col == puzzle.size - 1;
			}
			int groupId;
			boolean hasLeftBorder;
			boolean hasTopBorder;
			int inequalityRightType;
			int inequalityBottomType;
			if (Intrinsics.areEqual(puzzle.type, PuzzleType.Standard.INSTANCE) || Intrinsics.areEqual(puzzle.type, PuzzleType.Cross.INSTANCE)) {
				// The box side is the square root of size. For size 9 it is 3, so row 4, col 7
				// gets group 4/3*3 + 7/3 = 5.
				int boxSize = (int) (float) Math.sqrt((float) puzzle.size);
				groupId = row / boxSize * boxSize + col / boxSize;
				hasLeftBorder = i % boxSize == 0;
				hasTopBorder = i / puzzle.size % boxSize == 0;
				inequalityRightType = 1;
				inequalityBottomType = 1;
			} else if (Intrinsics.areEqual(puzzle.type, PuzzleType.Jigsaw.INSTANCE) || Intrinsics.areEqual(puzzle.type, PuzzleType.CrossJigsaw.INSTANCE)) {
				char[] group = puzzle.group.toCharArray();
				// The group id is the character code of the group letter, not a parsed number.
				groupId = group[i];
				// a border is drawn where the neighbouring cell belongs to another group
				hasLeftBorder = col != 0 && group[i] != group[i - 1];
				hasTopBorder = row != 0 && group[i] != group[i - puzzle.size];
				inequalityRightType = 1;
				inequalityBottomType = 1;
			} else {
				// All remaining types read the inequality strings instead of groups: "1" maps to
				// 2, "2" maps to 3, and anything else maps to 1. No group borders are drawn.
				String inequalityRight = puzzle.inequalityH.substring(i, i + 1);
				String inequalityBottom = puzzle.inequalityV.substring(i, i + 1);
				inequalityRightType = Intrinsics.areEqual(inequalityRight, "1") ? 2 : Intrinsics.areEqual(inequalityRight, "2") ? 3 : 1;
				inequalityBottomType = Intrinsics.areEqual(inequalityBottom, "1") ? 2 : Intrinsics.areEqual(inequalityBottom, "2") ? 3 : 1;
				groupId = 0;
				hasLeftBorder = false;
				hasTopBorder = false;
			}
			Cell cell = new Cell(i, row, col, user_val, question_val, answer_val, groupId, hasLeftBorder, hasTopBorder, onMainDiagonal, onAntiDiagonal, inequalityRightType, inequalityBottomType, memo, puzzle.ngCells.contains(i));
			// A completed puzzle shows the answer in every cell.
			if (phase == 3)
				cell.resetToAnswer();
			cell.onChangeListener = this;
			cells.add(cell);
		}
		{
			// Collects the cells whose userValueChanged flag is already set once construction is
			// done.
			final List<Cell> $result = new ArrayList<Cell>();
			for (final Cell element : cells) {
				if (element.userValueChanged)
					$result.add(element);
			}
			givenCells = $result;
		}

		// Indices in filledCells are marked pending and show their answer, so inputNumber sends
		// them down the non-editable branch.
		for (int f : puzzle.filledCells) {
			Cell c = cells.get(f);
			{
				c.pendingFlag = true;
				c.resetToAnswer();
			}
		}

		refreshCells();
		countNumbers();
	}

	/**
	 * The mask argument is ignored; the call simply forwards to saveCellData.
	 */
	public static void saveCellDataWithDefaults(PuzzleBoard board, CommandType commandType, Boolean isHintUsed, Boolean isMisInputed, int mask) {
		board.saveCellData(commandType, isHintUsed, isMisInputed);
	}

	/**
	 * -1 deactivates and highlights the selected cell's value instead. Numbers outside 0..size,
	 * other than -1, leave activeNumber unchanged. The selection is cleared when the new number
	 * would not go into an empty selected cell.
	 */
	public final void setActiveNumber(int number) {
		if (number == -1) {
			highlightNumber(getSelectedCell() == null ? -1 : getSelectedCell().userValue);
			activeNumber = -1;
		} else if (0 <= number && number <= puzzle.size) {
			if (activeNumber == -1) {
				if (getSelectedCell() != null && getSelectedCell().userValue == 0)
					highlightNumber(number);
				else if (!(getSelectedCell() != null && getSelectedCell().userValue == number)) {
					clearSelection();
					highlightNumber(number);
				}
			} else if (number == 0) {
				highlightNumber(getSelectedCell() == null ? -1 : getSelectedCell().userValue);
			} else if (number != highlightedNumber) {
				if (!(getSelectedCell() != null && getSelectedCell().userValue == 0))
					clearSelection();
				highlightNumber(number);
			}
			activeNumber = number;
		}

		Logger2.log("activeNumber:" + activeNumber);
	}

	public final void refreshCells() {
		for (java.util.Iterator iterator3 = this.cells.iterator(); iterator3.hasNext(); ) {
			((Cell) iterator3.next()).clearFlags();
		}
	}

	public final List<Integer> getFixedIndices() {
		return CollectionsKt.toList(puzzle.filledCells);
	}

	public final void highlightNumber(int number) {
		// Out-of-range numbers become -1, which turns highlighting off; old marks are cleared only
		// when the value actually changes to -1.
		if (!(1 <= number && number <= puzzle.size)) number = -1;
		if (highlightedNumber != number) {
			highlightedNumber = number;
			if (number == -1)
				for (java.util.Iterator iterator = this.cells.iterator(); iterator.hasNext(); ) {
					final Cell cell = (Cell) iterator.next();
					cell.clearMarked();
				}
		}
		// While highlighting is enabled, each cell is re-marked: non-filled cells holding the
		// highlighted number, and memos for that number.
		for (java.util.Iterator iterator = this.cells.iterator(); iterator.hasNext(); ) {
			final Cell cell = (Cell) iterator.next();
			if (this.highlightEnabled)
				cell.updateMarked(
						!cell.filled && cell.userValue > 0 && cell.userValue == this.highlightedNumber);
			if (this.highlightEnabled)
				for (java.util.Iterator iterator1 = cell.memos.iterator(); iterator1.hasNext(); ) {
					final Cell.Memo memo = (Cell.Memo) iterator1.next();
					memo.setMarked(memo.number == highlightedNumber);
				}
		}
	}

	public final void completePuzzle() {
		phase = 3;
		puzzle.status = PuzzleStatus.Completed.INSTANCE;
		puzzle.endDatetime = new Date();
		puzzle.editing = "";
		puzzle.memo = "";
		listener.onCompletePuzzle(puzzle);
	}

	public final void countNumbers() {
		ArraysKt.fill(numberCounts, 0, 0, numberCounts.length);
		for (Cell c : cells) {
			// Assumes every userValue lies in 0..size; a larger value overruns the array.
			numberCounts[c.userValue]++;
		}
	}

	public final void clearSelection() {
		// The index of the cell being deselected is kept in lastSelectedCellIndex; it stays -1
		// when nothing was selected.
		lastSelectedCellIndex = -1;
		final Cell selectedCell = getSelectedCell();
		if (selectedCell != null) {
			selectedCell.updateFilled(false);
			lastSelectedCellIndex = selectedCell.index;
		}
		selectedCellIndex = -1;
		for (Cell c : cells) {
			c.updateHighlighted(false);
			c.updateSelected(false);
			c.clearMarked();
		}
		Logger2.log("selectedCellIndex:" + selectedCellIndex + " lastSelectedCellIndex:" + lastSelectedCellIndex);
	}

	public final Cell getSelectedCell() {
		return 0 <= selectedCellIndex && selectedCellIndex < cells.size() ? cells.get(selectedCellIndex) : null;
	}

	public final void inputNumber(int number) {
		// Input is refused outside phase 2, or when hints are on and no life is left.
		if (phase != 2 || !canInput()) return;
		Cell selectedCell = getSelectedCell();
		if (selectedCell == null) return;
		// Editable, non-pending cells change only through commands. In digit mode, entering the
		// same digit unsets it. In note mode, memo number-1 is toggled if it was already entered,
		// otherwise it is added and highlighted.
		if (selectedCell.editable && !selectedCell.pendingFlag) {
			if (number == 0) {
				commandInvoker.execute(new ClearCellCommand(selectedCell, this));
			} else if (inputMode == 1) {
				if (selectedCell.userValue == number) {
					commandInvoker.execute(new UnsetNumberCommand(selectedCell, this));
				} else {
					commandInvoker.execute(new SetCellNumberCommand(selectedCell.index, number, this));
				}
			} else {
				Cell.Memo _memo = selectedCell.memos.get(number - 1);
				if (_memo.getInputted()) {
					commandInvoker.execute(new ToggleNoteCommand(selectedCell, number, this));
				} else {
					commandInvoker.execute(new AddNoteCommand(selectedCell, number, this));
					highlightNumber(number);
				}
			}
		} else {
			// For fixed or pending cells, the cell is marked filled and a command runs only when
			// the number matches its current value.
			selectedCell.updateFilled(true);
			if (number == selectedCell.userValue)
				commandInvoker.execute(new SetCellNumberCommand(selectedCell.index, number, this));
		}
	}

	public final boolean canInput() {
		return !hintsEnabled || puzzle.life != 0;
	}

	/**
	 * Rebuilds the editing and memo strings and recounts the digits in one pass over the cells. It
	 * then syncs ngCells with each cell's isNg flag without adding duplicates, and finally
	 * notifies the listener.
	 */
	public final void saveCellData(CommandType commandType, Boolean isHintUsed, Boolean isMisInputed) {
		StringBuffer editing = new StringBuffer();
		StringBuffer memo = new StringBuffer();

		ArraysKt.fill(numberCounts, 0, 0, numberCounts.length);
		for (Cell c : cells) {
			editing.append(String.valueOf(c.userValue));
			String _buf = c.buildMemoText();
			memo.append(_buf);
			numberCounts[c.userValue] ++;
		}
		puzzle.editing = editing.toString();
		puzzle.memo = memo.toString();
		int index = 0;
		for (Cell c : cells) {
			if (c.isNg) {
				if (!puzzle.ngCells.contains(index))
					puzzle.ngCells.add(Integer.valueOf(index));
				Logger2.log(puzzle.ngCells.toString());
			} else {
				// Boxing the index makes this remove by value rather than by position.
				puzzle.ngCells.remove(Integer.valueOf(index));
				Logger2.log(puzzle.ngCells.toString());
			}
			index++;
		}
		Logger2.log("setCellDataToPuzzle() editing:%s memo:%s", new Object[]{puzzle.editing, puzzle.memo});
		listener.onUpdatePuzzle(puzzle, commandType, isHintUsed, isMisInputed);
	}

	@Override
	public final void onChanged(Cell cell) {
		highlightRelated(cell);
	}

	public final void highlightRelated(Cell cell) {
		// The highlighted number is the cell's own value, else the active number, else the current
		// highlight; it is -1 when highlighting is disabled.
		highlightNumber(highlightEnabled ? cell.userValue != 0 ? cell.userValue : activeNumber != -1 ? activeNumber : highlightedNumber : -1);
		if (relatedHighlight)
			for (Cell _cell : cells) {
				// Cells in the same row or column are highlighted. Other cells are selected if
				// they share the changed cell's group, or a diagonal both cells lie on.
				_cell.updateHighlighted(_cell.colIndex == cell.colIndex || _cell.rowIndex == cell.rowIndex);
				if (!_cell.highlighted) {
					_cell.updateSelected(_cell.group == cell.group);
					if (!_cell.selected && (_cell.isXCellLeftTopToRightBottom && cell.isXCellLeftTopToRightBottom || _cell.isXCellLeftBottomToRightTop && cell.isXCellLeftBottomToRightTop))
						_cell.updateSelected(true);
				}
			}
		else
			for (Cell _cell : cells) {
				_cell.updateHighlighted(false);
				_cell.updateSelected(false);
			}
	}

	public final void reselectCell() {
		 // With a selection, this highlights its value, else the active number, else nothing;
		 // without a selection, it highlights the active number.
		 highlightNumber(getSelectedCell() != null ? getSelectedCell().userValue != 0 ? getSelectedCell().userValue : activeNumber != -1 ? activeNumber : -1 : activeNumber);
	}

	private class CommandHandler extends Lambda implements Function3 {
		CommandHandler() {
			super(3);
		}

		@Override
		public Object invoke(Object commandType, Object p2, Object p3) {
			CommandType _commandType = (CommandType) commandType;
			// The flags are unboxed, so a null argument throws a NullPointerException here.
			boolean isHintUsed = (boolean) p2;
			boolean isMisInputed = (boolean) p3;

			Intrinsics.checkNotNullParameter(_commandType, "commandType");

			saveCellData(_commandType, isHintUsed, isMisInputed);
			// the puzzle is solved once the entered digits equal the answer
			if (Intrinsics.areEqual(puzzle.editing, puzzle.answer)) {
				completePuzzle();
			}
			return Unit.INSTANCE;
		}
	}

	public interface BoardListener {
		void onCompletePuzzle(Puzzle puzzle);

		void onPuzzleSaved(Puzzle puzzle);

		void onUpdatePuzzle(Puzzle puzzle, CommandType commandType, Boolean isHintUsed, Boolean isMisInputed);

		/**
		 * Optional callback; the default does nothing.
		 */
		default void onNumberChanged(int number) {}

		void onLifeReduced(int life);
	}
}
