/*
 * Base dialog fragment that inflates the layout passed to DialogFragment. It runs initViews once
 * the view is created and starts observeVM after the fragment resumes. It also makes the dialog
 * window background transparent, so only the layout's own background shows.
 */
package vn.com.braretro.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

abstract class BaseDialogFragment<VB : ViewBinding>(layout: Int) : DialogFragment(layout) {
    abstract val binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, but the block only runs once resumed, when the view already exists.
        lifecycleScope.launchWhenResumed {
            observeVM()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launch uses the main-thread lifecycleScope, so the non-suspending initViews runs
        // right away, before the window background is changed.
        lifecycleScope.launch {
            initViews()
        }
        // With no dialog or window, for example when the fragment is embedded, the transparent
        // background is skipped.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun initViews()

    abstract fun observeVM()
}
