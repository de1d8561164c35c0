/*
 * Models one puzzle square: fixed layout data (position, group, thick borders, diagonals,
 * inequality values, given clue, answer) plus play state (user value, NG mark, pencil memos and
 * selection, highlight and mark flags). Each update method sets its matching *Changed flag only
 * when the value really differs, so a renderer can redraw just what changed and then reset the
 * flags with clearFlags. Memos are built from memoText, one per character, and buildMemoText turns
 * them back into that string. onChangeListener is lateinit and must be assigned before
 * notifyChanged runs on a filled cell.
 */
package app.puzzle.model

import java.io.Serializable

/**
 * 盤面の個々のマス（Cell）を表すデータクラス。
 */
data class Cell(
        /**
         * 盤面の中でのインデックス
         */
        @JvmField val index: Int,

        /**
         * 行インデックス
         */
        @JvmField val rowIndex: Int,

        /**
         * 列インデックス
         */
        @JvmField val colIndex: Int,
        private val _number: Int,

        /**
         * 初期の値
         */
        var question: Int,

        /**
         * 正答
         */
        val answer: Int,

        /**
         * 所属するグループ（エリア）
         */
        @JvmField val group: Int,

        /**
         * 左に太線が引かれているか
         */
        val isThickLeft: Boolean,

        /**
         * 上に太線が引かれているか
         */
        val isThickTop: Boolean,

        /**
         * セルに左上から右下への斜線があるか
         */
        @JvmField val isXCellLeftTopToRightBottom: Boolean,

        /**
         * セルに左下から右上への斜線があるか
         */
        @JvmField val isXCellLeftBottomToRightTop: Boolean,

        val inequalityRight: Int,
        val inequalityBottom: Int,
        var memoText: String,
        @JvmField var isNg: Boolean
) : Serializable {

    /**
     * Filled by init with one Memo per memoText character, in order, so memos[j] is the memo for
     * number j + 1.
     */
    @JvmField val memos = mutableListOf<Memo>()
    lateinit var onChangeListener: OnChangeListener

    /**
     * 変更がない場合は false, 変更があったUIの場合は true
     */
    var dirty = false

    /**
     * 変更がない場合は false, 変更があった場合は true
     */
    @Volatile
    @JvmField var userValueChanged = false
    /**
     * 回答の状態
     * 1: correct (正解・未入力), 2: wrong (不正解・入力有り), 3: wrong2 (不正解・入力無し), 4: onlyWrong (入力有り)
     */
    @Volatile
    @JvmField var state = STATE_CORRECT
    /**
     * 入力済みフラグ
     */
    @Volatile
    @JvmField var filled = false
    /**
     * ハイライトフラグ
     */
    @Volatile
    @JvmField var highlighted = false
    /**
     * 選択済みフラグ
     */
    @Volatile
    @JvmField var selected = false
    /**
     * マークフラグ
     */
    @Volatile
    @JvmField var marked = false

    @JvmField var userValue = _number

    @Volatile
    @JvmField var highlightedChanged = false
    @Volatile
    @JvmField var selectedChanged = false
    @Volatile
    @JvmField var markedChanged = false

    /**
     * Computed once at construction, so later writes to the var question do not change it; a cell
     * is editable only when it had no given clue.
     */
    @JvmField val editable = question == INVALID_NUMBER

    /**
     * Only STATE_WRONG and STATE_WRONG2 count as errors; STATE_ONLY_WRONG does not.
     */
    val hasError: Boolean get() =  state == STATE_WRONG || state == STATE_WRONG2

    val isCrossed = isXCellLeftBottomToRightTop || isXCellLeftTopToRightBottom

    /**
     * Locked to the answer by a fill hint (the puzzle's filledCells); input leaves it alone.
     */
    @JvmField var pendingFlag = false

    init {
        for ((i, char) in memoText.withIndex()) {
            // Each memo gets a board-wide index: with a 9-character memoText, cell 3's first memo
            // gets 3 * 9 + 0 = 27 and number 1. The no-op listener means memo toggles never call
            // back into the cell.
            memos.add(Memo(index = index * memoText.length + i, number = i + 1, _inputted = char == '1', onChangeListener = {}))
        }
    }

    /**
     * Besides clearing every change flag, this also resets state to STATE_CORRECT; dirty is not
     * touched.
     */
    fun clearFlags() {
        userValueChanged = false
        state = STATE_CORRECT
        highlightedChanged = false
        selectedChanged = false
        markedChanged = false
        for (memo in memos) {
            memo.inputtedChanged = false
            memo.markedChanged = false
        }
    }

    /**
     * The memo marked setter keeps false either way, so this clears every memo mark;
     * updateMarked(false) also records markedChanged if the cell was marked.
     */
    fun clearMarked() {
        updateMarked(false)
        for (j in 0 until memos.size) {
            memos[j].marked = false
        }
    }

    /**
     * Produces one '1' or '0' per memo, so the result has the same length as memos and can be
     * parsed again by init.
     */
    fun buildMemoText(): String {
        val builder = StringBuilder()
        for (j in 0 until memos.size) {
            builder.append(if (memos[j].inputted) { '1' } else { '0' })
        }
        return builder.toString()
    }

    override fun toString(): String {
        return "Cell(index=$index, rowIndex=$rowIndex, colIndex=$colIndex, _number=$_number, question=$question, answer=$answer, group=$group, isThickLeft=$isThickLeft, isThickTop=$isThickTop, isXCellLeftTopToRightBottom=$isXCellLeftTopToRightBottom, isXCellLeftBottomToRightTop=$isXCellLeftBottomToRightTop, inequalityRight=$inequalityRight, inequalityBottom=$inequalityBottom, memoText=$memoText, isNg=$isNg)"
    }


    /**
     * Uses index alone, which stays consistent with equals because equal cells always share an
     * index.
     */
    override fun hashCode(): Int {
        return index
    }

    /**
     * Equality depends only on position (index, row, column); user value, memos and flags are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (index != (other as Cell).index) return false
        if (rowIndex != other.rowIndex) return false
        if (colIndex != other.colIndex) return false
        return true
    }

    /**
     * Non-editable cells return false at once. Returns true only if at least one memo was switched
     * off, and only then rewrites memoText and notifies.
     */
    fun clearMemos(): Boolean {
        if (!editable) return false
        var cleared = false
        for (m in memos) {
            if (m.inputted) {
                m.inputted = false
                cleared = true
            }
        }
        if (cleared) {
            // memoTextも更新
            memoText = buildMemoText()
            notifyChanged()
        }
        return cleared
    }

    /**
     * srcCell must have at least as many memos as this cell. Memo change flags are cleared after
     * copying, so the copy does not look like memo edits, but userValueChanged is still set when
     * the value differs. memoText is not rebuilt here.
     */
    fun copyFrom(srcCell: Cell) {
        updateUserValue(srcCell.userValue)
        isNg = srcCell.isNg
        for (j in 0 until memos.size) {
            memos[j].inputted = srcCell.memos[j].inputted
            memos[j].inputtedChanged = false
            memos[j].markedChanged = false
        }
    }

    /**
     * The listener is reached only while filled is true; otherwise the call does nothing.
     */
    fun notifyChanged() {
        if (filled) {
            onChangeListener.onChanged(this)
        }
    }

    /**
     * Transitions: false to true gives STATE_WRONG, true to false gives STATE_WRONG2, true to true
     * gives STATE_ONLY_WRONG, and false to false leaves state unchanged.
     */
    fun updateFilled(filled: Boolean) {
        if (this.filled != filled) {
            this.filled = filled
            state = if (filled) {
                STATE_WRONG
            } else {
                STATE_WRONG2
            }
        } else if (filled) {
            state = STATE_ONLY_WRONG
        }
    }

    /**
     * clearMemos skips non-editable cells, but the user value is set to the answer and isNg
     * cleared either way.
     */
    fun resetToAnswer() {
        clearMemos()
        updateUserValue(answer)
        isNg = false
    }

    /**
     * While filled, the selection is forced off with no change flag, so filled cells never report
     * a selection change. updateMarked and updateHighlighted follow the same rule.
     */
    fun updateSelected(selected: Boolean) {
        if (filled) {
            this.selected = false
            this.selectedChanged = false
        } else {
            if (this.selected != selected) {
                this.selectedChanged = true
            }
            this.selected = selected
        }
    }

    fun updateMarked(marked: Boolean) {
        if (filled) {
            this.marked = false
            this.markedChanged = false
        } else {
            if (this.marked != marked) {
                this.markedChanged = true
            }
            this.marked = marked
        }
    }

    fun updateHighlighted(highlighted: Boolean) {
        if (filled) {
            this.highlighted = false
            this.highlightedChanged = false
        } else {
            if (this.highlighted != highlighted) {
                this.highlightedChanged = true
            }
            this.highlighted = highlighted
        }
    }

    /**
     * Setting the same value again leaves userValueChanged as it was, so no redundant redraw is
     * requested.
     */
    fun updateUserValue(userValue: Int) {
        if (userValue != this.userValue) {
            this.userValueChanged = true
            this.userValue = userValue
        }
    }

    /**
     * このCell(マス)のユーザの入力が正しいか検証し、ユーザに視覚フィードバックを返すためのフラグを返却する。
     * @return: true: ユーザの入力は正しい, false: ユーザの入力は間違い
     */
    fun validate(): Boolean {
        // A value of 0 counts as empty and is never NG. With answer 5, userValue 3 gives isNg true
        // and returns false, while userValue 0 returns true.
        isNg = userValue != 0 && userValue != answer
        return !isNg
    }

    interface OnChangeListener {
        fun onChanged(cell: Cell)
    }

    /**
     * One pencil-mark candidate in a cell; number is the candidate digit, starting at 1.
     */
    class Memo(
            @JvmField val index: Int,
            @JvmField val number: Int,
            /** 最初から入力されている状態か否か */
            val _inputted: Boolean,
            private val onChangeListener: () -> Unit
    ) {
    /**
     * The change flag and callback fire only on a real change, so assigning the current value
     * again is silent.
     */
    var inputted: Boolean = _inputted
        set(inputted) {
            if (field != inputted) {
                field = inputted
                inputtedChanged = true
                onChangeListener()
            }
        }

    @Volatile
    var marked: Boolean = false // マークフラグ
        set(marked) {
            // A memo cannot stay marked while not inputted: any assignment then forces false and
            // clears markedChanged.
            if (!inputted) {
                field = false
                markedChanged = false
            } else {
                if (field != marked) {
                    markedChanged = true
                }
                field = marked
            }
        }
    @Volatile
    @JvmField var inputtedChanged: Boolean = false
    @Volatile
    @JvmField var markedChanged: Boolean = false

    /**
     * Compares construction values only, including _inputted, so current inputted and marked
     * states do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Memo) return false

        if (index != other.index) return false
        if (number != other.number) return false
        if (_inputted != other._inputted) return false
        if (onChangeListener != other.onChangeListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + number
        result = 31 * result + if (_inputted) 1 else 0
        result = 31 * result + onChangeListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "Memo(index=$index, number=$number, _inputted=$_inputted, onChangeListener=$onChangeListener)"
    }
}
    companion object {
        /**
         * Marks a square with no given value; editable compares question against it.
         */
        const val INVALID_NUMBER = 0

        /**
         * 回答の状態: correct (正解・未入力)
         */
        const val STATE_CORRECT = 1

        /**
         * 回答の状態: wrong (不正解・入力有り)
         */
        const val STATE_WRONG = 2

        /**
         * 回答の状態: wrong2 (不正解・入力無し)
         */
        const val STATE_WRONG2 = 3

        /**
         * 回答の状態: onlyWrong (入力有り)
         */
        const val STATE_ONLY_WRONG = 4
    }
}
