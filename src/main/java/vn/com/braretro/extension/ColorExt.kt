/*
 * Resolves a color resource id to its int value, from an activity or from an attached fragment's
 * context.
 */
package vn.com.braretro.extension

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Activity.colorFromRes(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Fragment.colorFromRes(@ColorRes color: Int) = ContextCompat.getColor(requireContext(), color)
