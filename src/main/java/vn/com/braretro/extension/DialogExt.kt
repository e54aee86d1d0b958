/*
 * Builds and shows Material alert dialogs from resource ids or plain strings. Each button
 * dismisses the dialog before running its optional callback, and the fragment variant delegates to
 * the activity variant through its host.
 */
package vn.com.braretro.extension

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import vn.com.braretro.R

fun AppCompatActivity.dialog(
    title: Int? = null,
    titleText: String? = null,
    content: Int? = null,
    contentText: String? = null,
    positive: Int = R.string.text_ok,
    negative: Int? = null,
    neutral: Int? = null,
    isCancel: Boolean = true,
    onPositiveListener: (() -> Unit)? = null,
    onNegativeListener: (() -> Unit)? = null,
    onNeutralListener: (() -> Unit)? = null,
): AlertDialog {
    // A title or content resource id wins over the matching text; otherwise the text is used,
    // which may be null.
    val dialog = MaterialAlertDialogBuilder(this)
        .setTitle(title?.let { getString(it) } ?: titleText)
        .setMessage(content?.let { getString(it) } ?: contentText)
        .setPositiveButton(positive) { dialog, _ ->
            dialog.dismiss()
            onPositiveListener?.invoke()
        }
        .setCancelable(isCancel)
    // Negative and neutral buttons are added only when their label id is non-null, so a callback
    // alone never adds a button.
    negative?.let {
        dialog.setNegativeButton(negative) { dialog, _ ->
            dialog.dismiss()
            onNegativeListener?.invoke()
        }
    }
    neutral?.let {
        dialog.setNeutralButton(neutral) { dialog, _ ->
            dialog.dismiss()
            onNeutralListener?.invoke()
        }
    }
    return dialog.show()
}

fun Fragment.dialog(
    @StringRes title: Int? = null,
    titleText: String? = null,
    @StringRes content: Int? = null,
    contentText: String? = null,
    @StringRes positive: Int = R.string.text_ok,
    @StringRes negative: Int? = null,
    isCancel: Boolean = true,
    onPositiveListener: (() -> Unit)? = null,
    onNegativeListener: (() -> Unit)? = null,
): AlertDialog? {
    val activity = this.requireActivity()
    // A host that is not an AppCompatActivity gets no dialog and null is returned; requireActivity
    // throws if the fragment is detached, and no neutral button is offered here.
    if (activity is AppCompatActivity) {
        return activity.dialog(
            title,
            titleText,
            content,
            contentText,
            positive,
            negative,
            null,
            isCancel,
            onPositiveListener,
            onNegativeListener,
        )
    } else {
        return null
    }

}
