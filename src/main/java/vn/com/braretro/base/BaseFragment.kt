/*
 * Base fragment that ties a view-model to its view. After view creation it runs initViews. Once
 * the fragment is resumed, it observes state, error messages and toasts with the view lifecycle as
 * owner, then calls observeVM for subclass subscriptions. Each non-null state goes to render and
 * is then kept in oldState.
 */
package vn.com.braretro.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import vn.com.braretro.R
import vn.com.braretro.extension.dialog
import vn.com.braretro.extension.toast

abstract class BaseFragment<State : Any, VM : BaseVM<State>, VB : ViewBinding>(layout: Int): Fragment(layout) {
    abstract val binding: VB
    abstract val viewModel: VM
    /**
     * Still holds the previous state while render runs, because it is updated only after render
     * returns.
     */
    protected var oldState: State? = null
    /**
     * Set after each render and cleared in onDestroyView, so it reads false for a freshly created
     * view until its first state arrives.
     */
    var isFirstRender = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            initViews()
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                render(state)
                oldState = state
                isFirstRender = true
            }
            viewModel.message.observe(viewLifecycleOwner) { message ->
                if (message == null) return@observe
                dialog(
                    title = R.string.text_error,
                    contentText = message
                )
            }
            viewModel.toastMsg.observe(viewLifecycleOwner) { message ->
                if (message == null) return@observe
                toast(msg = message)
            }
            observeVM()
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().currentFocus
    }

    override fun onStop() {
        super.onStop()
        requireActivity().currentFocus
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().currentFocus
        isFirstRender = false
    }

    abstract fun initViews()

    abstract fun observeVM()

    abstract fun render(state: State)

}
