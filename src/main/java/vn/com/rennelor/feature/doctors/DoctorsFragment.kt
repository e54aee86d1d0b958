/*
 * Shows the doctors screen. DoctorsVM loads the list, and render hands each changed list to a
 * single lazily created adapter. That adapter is shared with initViews, which attaches it to the
 * RecyclerView. The back button asks the hosting MainActivity to remove this fragment.
 */
package vn.com.rennelor.feature.doctors

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.base.BaseFragment
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentDoctorsBinding
import vn.com.rennelor.feature.main.MainActivity

@AndroidEntryPoint(BaseFragment::class)
class DoctorsFragment :
    Hilt_DoctorsFragment<DoctorsState, DoctorsVM, FragmentDoctorsBinding>(R.layout.fragment_doctors) {

    override val binding: FragmentDoctorsBinding by viewBinding(FragmentDoctorsBinding::bind)
    override val viewModel: DoctorsVM by viewModels()

    private val adapter by lazy { DoctorAdapter() }

    override fun initViews() {
        binding.listDoctor.adapter = adapter
        // If the host is any other activity, the back tap does nothing.
        binding.btnBack.safeClickListener {
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.removeFragment()
            }
        }
    }

    override fun render(state: DoctorsState) {
        // Compares the list with the last rendered state, so unrelated changes such as isLoading
        // do not resubmit it. Before any earlier state exists, a null list counts as unchanged and
        // is skipped.
        if (state.doctors != oldState?.doctors) {
            adapter.submitList(state.doctors)
        }
    }

    override fun observeVM() {}

    companion object {
        fun newInstance(): DoctorsFragment = DoctorsFragment()
    }
}
