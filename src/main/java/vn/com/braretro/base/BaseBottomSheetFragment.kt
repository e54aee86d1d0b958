/*
 * Base bottom sheet that inflates a layout ID given to its constructor. It restyles the sheet with
 * a white background whose top corners are rounded. When the dialog is shown, it skips the
 * collapsed state and opens in the state from bottomSheetState. initViews runs as soon as the view
 * exists, and observerVM is deferred until the fragment is resumed. getDialogBehavior lets
 * subclasses adjust the sheet behavior later.
 */
package vn.com.braretro.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import vn.com.braretro.extension.toPx

abstract class BaseBottomSheetFragment<VB : ViewBinding>(private val layout: Int) : BottomSheetDialogFragment() {
    abstract val binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached to the container; the layout ID alone decides the view,
        // independent of the abstract binding.
        return inflater.inflate(layout, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // All styling is skipped if the created dialog is not a BottomSheetDialog.
            if (this is BottomSheetDialog) {
                // Only the top two corners are rounded, each with a radius of 16 passed through
                // toPx; the bottom corners stay square.
                val shapeAppearanceModel = ShapeAppearanceModel
                    .builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, 16.toPx().toFloat())
                    .setTopRightCorner(CornerFamily.ROUNDED, 16.toPx().toFloat())
                    .build()
                val materialDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                    setTint(Color.WHITE)
                }

                // Apply the rounded background once the sheet expands or slides
                behavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Other states, such as hidden or collapsed, leave the current background
                        // untouched.
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheet.background = materialDrawable
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Reassigned on every slide frame, so the drawable is already applied
                        // while the sheet moves, before it reaches the expanded state.
                        bottomSheet.background = materialDrawable
                    }
                })
                // Applied on each show, so skipCollapsed and the initial state are set every time
                // the dialog appears.
                setOnShowListener {
                    (it as BottomSheetDialog).apply {
                        behavior.apply {
                            setSkipCollapsed(true)
                            state = bottomSheetState()
                        }
                    }
                }
            }
        }

    /**
     * Subclasses override this to open in another BottomSheetBehavior state; the default opens
     * fully expanded.
     */
    open fun bottomSheetState() = BottomSheetBehavior.STATE_EXPANDED

    abstract fun initViews()
    open fun observerVM() = Unit

    /**
     * initViews runs here synchronously, while observerVM waits for the resumed state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        lifecycleScope.launchWhenResumed {
            observerVM()
        }
    }

    /**
     * requireDialog throws if no dialog exists yet; null is returned only when the dialog is not a
     * BottomSheetDialog.
     */
    fun getDialogBehavior(): BottomSheetBehavior<FrameLayout>? {
        (requireDialog() as? BottomSheetDialog)?.let {
            return it.behavior
        }
        return null
    }
}
