/*
 * Watches a four-character PIN field in an admin dialog. Once the field holds exactly four
 * characters, it sends the code to the view model for the Firebase check, hides the keyboard,
 * clears the field and dismisses the dialog.
 */
package com.sky.stream.ui.home

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import com.chaos.view.PinView

class AdminPermitionTextWatcher(
    private val adminText: PinView,
    private val viewModel: HomeViewModel,
    private val mainActivity: FragmentActivity,
    private val dialog: AlertDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Setting the text to empty below fires this callback again, but the length is then zero,
        // so the check does not repeat.
        if (adminText.text.toString()
                .count() == 4
        ) {
            viewModel.FirebaseLoad(adminText.text.toString(), mainActivity)
            viewModel.closekeyboard(mainActivity)
            adminText.setText("")
            dialog.dismiss()
        }
    }
}
