package hint

/**
 * The hint dialog's choice as the result code its listener reads ("dialog_result_key_hint"):
 * 0 no choice, 1 fill hint, 2 validation hint.
 */
object HintResult {
    /** The dialog's 1 (closed), 2 (fill) and 3 (validation) become 0, 1 and 2. */
    @JvmStatic
    fun toResultCode(hint: Int): Int = hint - 1
}
