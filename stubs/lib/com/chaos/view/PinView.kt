/*
 * Stand-in for com.chaos.view.PinView (the PinView library is served by no registry here): a plain
 * EditText that takes the PIN digits, enough for the admin PIN dialog.
 */
package com.chaos.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PinView(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
