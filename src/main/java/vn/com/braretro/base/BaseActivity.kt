/*
 * Base activity that sets the content from a subclass-supplied view binding and wires the view
 * model's state, error message and toast streams to rendering, error dialogs and toasts.
 * Subclasses supply the view model, binding, render, initViews and observeVM. It also shows and
 * hides one shared loading dialog.
 */
package vn.com.braretro.base

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import vn.com.braretro.R
import vn.com.braretro.extension.dialog
import vn.com.braretro.extension.toast
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity

abstract class BaseActivity<State, VM : BaseVM<State>, VB : ViewBinding> : LocaleAwareCompatActivity() {
    abstract val viewModel: VM
    abstract val binding: VB

    private val loading by lazy { LoadingDialog.newInstance() }
    var isFirstRender = false
    protected var oldState: State? = null

    abstract fun render(state: State)
    abstract fun initViews()
    abstract fun observeVM()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is read here, so a subclass must have it ready before super.onCreate returns.
        setContentView(binding.root)
        // The observers are registered only once the activity first resumes. The calls do not
        // suspend, so the block runs once and later resumes add no duplicate observers.
        lifecycleScope.launchWhenResumed {
            viewModel.state.observe(this@BaseActivity) {
                if (it == null) return@observe
                render(it)
                // Assigned after render, so inside render oldState still holds the previous state,
                // or null on the first render.
                oldState = it
            }
            viewModel.message.observe(this@BaseActivity) {
                if (it == null) return@observe
                dialog(R.string.text_error, contentText = it)
            }
            viewModel.toastMsg.observe(this@BaseActivity) {
                if (it == null) return@observe
                toast(msg = it)
            }
            observeVM()
        }
        // Runs synchronously in onCreate, before the resumed block above has registered any
        // observers.
        initViews()
    }

    override fun onDestroy() {
        isFirstRender = false
        super.onDestroy()
    }

    fun showLoading() {
        loading.show(supportFragmentManager, loading.tag)
    }

    /**
     * Any exception from dismiss, for example when the dialog was never shown, is ignored.
     */
    fun hideLoading() {
        try {
            loading.dismiss()
        } catch (ignore: Exception) {

        }
    }
}
