/*
 * Base fragment like BaseFragment but for a layout with a stub. initViews runs at view creation.
 * State is rendered only while stubBinding is set, so states that arrive before the subclass sets
 * it are skipped rather than rendered.
 */
package vn.com.braretro.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

abstract class BaseStubFragment<State : Any, VM : BaseVM<State>, VB : ViewBinding, StubVB : ViewBinding>(
    layout: Int,
    val stubLayout: Int
) : Fragment(layout) {
    abstract val viewModel: VM
    abstract val binding: VB
    protected var oldState: State? = null
    protected var isFirstRender = false
    abstract var stubBinding: StubVB?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Each new view gets its own observers: those of a destroyed view go with its lifecycle.
        lifecycleScope.launchWhenResumed {
            viewModel.state.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                // oldState is not updated for a skipped state, so the next render still compares
                // against the last rendered one.
                if (stubBinding == null) return@observe
                render(state)
                oldState = state
            }
            observeVM()
        }
    }

    abstract fun initViews()
    abstract fun initStubViews()
    abstract fun observeVM()
    abstract fun render(state: State)

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstRender = false
        // Cleared with the view, so render is skipped until a new stubBinding is set.
        stubBinding = null
    }
}
