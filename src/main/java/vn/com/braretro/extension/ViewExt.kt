/*
 * Collects helpers for views, text, images, lists, activities and fragments: visibility, sizing,
 * tinting, clickable HTML text, click listeners, margins, centered scrolling and hiding the
 * keyboard. Clickable text flows from htmlResource through linkClickListener into
 * makeLinkClickable, which swaps each underline span for a click span. The delayed visibility
 * overload reposts the plain Boolean setter through the calling thread's Looper. The click helpers
 * replace any click listener already set on the view.
 */
package vn.com.braretro.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Writes visibility only when it changes, skipping redundant assignments.
 */
fun View.gone() = run { if (visibility != View.GONE) visibility = View.GONE }

fun View.visible() = run { if (visibility != View.VISIBLE) visibility = View.VISIBLE }

fun View.invisible() = run { if (visibility != View.INVISIBLE) visibility = View.INVISIBLE }

fun View.setVisibility(visible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * With a duration, the change runs later on the current thread's Looper; on a thread without a
 * Looper nothing happens at all.
 */
fun View.setVisibility(visible: Boolean = false, duration: Long? = null) {
    if (duration != null) {
        Looper.myLooper()?.let {
            Handler(it).postDelayed({
                setVisibility(visible)
            }, duration)
        }
    } else setVisibility(visible)
}

/**
 * True hides the view while keeping its space, and false shows it.
 */
fun View.setInvisibility(visible: Boolean = false) {
    visibility = if (visible) View.INVISIBLE else View.VISIBLE
}

/**
 * Resolves a color resource id into an ARGB int using the view's theme.
 */
fun View.color(color: Int) = ContextCompat.getColor(context, color)

/**
 * Scales the current measured width, so a width of 200 with ratio 0.5 gives 100. Before layout,
 * the width is 0, and the default ratio also collapses it to 0.
 */
fun View.resizeX(ratio: Float = 0f) {
    val params = layoutParams
    params.width = (width * ratio).toInt()
    layoutParams = params
}

fun View.resizeY(ratio: Float = 0f) {
    val params = layoutParams
    params.height = (height * ratio).toInt()
    layoutParams = params
}

private fun View.addRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Null clears any tint; otherwise SRC_ATOP paints the color over the image's opaque pixels.
 */
fun ImageView.setTint(color: Int?): Unit =
    if (color == null) ImageViewCompat.setImageTintList(this, null)
    else {
        ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_ATOP)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }

fun View.htmlResource(@StringRes id: Int): Spanned {
    return Html.fromHtml(
        this.context.getString(id),
        Html.FROM_HTML_MODE_LEGACY
    )
}

/**
 * Only underlined ranges of the HTML string, such as text in u tags, become clickable, and all of
 * them share one listener. The LinkMovementMethod is needed for taps to reach the click spans.
 */
fun TextView.linkClickListener(
    @StringRes id: Int,
    listener: () -> Unit
) {
    val urlText = htmlResource(id)

    val spannableStringBuilder =
        SpannableStringBuilder(urlText)

    val urlSpans = spannableStringBuilder.getSpans(
        0,
        urlText.length,
        UnderlineSpan::class.java
    )

    for (urlSpan in urlSpans) {
        makeLinkClickable(spannableStringBuilder, urlSpan, listener)
    }

    text = spannableStringBuilder
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.textColor(color: Int) = setTextColor(color(color))

/**
 * Replaces one underline span with a click span colored white over the same range. Start and end
 * must be read before the underline span is removed.
 */
fun makeLinkClickable(
    strBuilder: SpannableStringBuilder,
    span: UnderlineSpan,
    listener: () -> Unit
) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    strBuilder.setSpan(object : ClickableSpan() {
        override fun onClick(view: View) {
            listener.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Forces a transparent background behind the link text.
            ds.bgColor = Color.TRANSPARENT
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    strBuilder.setSpan(ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    strBuilder.removeSpan(span)
}

fun View.safeClickListener(
    debounceInterval: Long = 500L,
    listenerBlock: (View) -> Unit
) {
    // The interval, 500 ms by default, is passed to DebounceOnClickListener.
    setOnClickListener(DebounceOnClickListener(debounceInterval, listenerBlock))
}

fun View.setMarginTop(marginTop: Int) {
    // Zeroes the left, right and bottom margins. It fails if the layout params are not
    // MarginLayoutParams.
    this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(0, marginTop, 0, 0)
    }
}

fun RecyclerView.smoothScrollToCenteredPosition(position: Int) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        // Averaging the offsets for start and end snapping centers the item: nextDx -100 and
        // prevDx 300 give 100. Only horizontal offsets are changed this way.
        override fun calculateDxToMakeVisible(view: View?, snapPreference: Int): Int {
            val nextDx = super.calculateDxToMakeVisible(view, SNAP_TO_START)
            val prevDx = super.calculateDxToMakeVisible(view, SNAP_TO_END)
            return (nextDx + prevDx) / 2
        }
    }

    smoothScroller.targetPosition = position
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun AppCompatActivity.hideKeyboard() {
    // Returns quietly when nothing has focus, since there is no window token to pass.
    val focusedView = currentFocus ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    // requireActivity throws if the fragment is not attached.
    val focusedView = requireActivity().currentFocus ?: return
    val imm =
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun View.doubleClickListener(onDoubleClick: (View) -> Unit) {
    setOnClickListener(DoubleClickListener(onDoubleClick))
}
