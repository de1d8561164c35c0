/*
 * Three singleton markers: a command is invoked, undone or redone.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle.model.command

import androidx.annotation.Keep

@Keep
sealed class CommandType {

  @Keep
  object Invoke : CommandType()

  @Keep
  object Undo : CommandType()

  @Keep
  object Redo : CommandType()
}
