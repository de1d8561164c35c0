package com.melvanex.sudoku.kingdom.ui.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvanex.sudoku.kingdom.R

/** The agreement dialog's ways out to the texts it asks the player to accept. */
object AgreementDialogFragmentDirections {
    fun actionAgreementDialogFragmentToRulesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agreementDialogFragment_to_rulesFragment)

    fun actionAgreementDialogFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agreementDialogFragment_to_privacyPolicyFragment)
}
