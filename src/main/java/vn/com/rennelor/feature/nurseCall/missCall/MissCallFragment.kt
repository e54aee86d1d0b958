/*
 * Shows the missed-call list with endless scrolling. On each resume it resets the scroll
 * listener's paging state and asks the view model to listen for nurse call history again.
 * Scrolling near the end of the list calls loadMore. render hands a list to the adapter only when
 * it differs from the previous state's list.
 */
package vn.com.rennelor.feature.nurseCall.missCall

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.base.BaseFragment
import vn.com.braretro.base.EndlessRecyclerViewScrollListener
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentMissCallBinding

@AndroidEntryPoint(BaseFragment::class)
class MissCallFragment :
    Hilt_MissCallFragment<MissCallState, MissCallVM, FragmentMissCallBinding>(R.layout.fragment_miss_call) {

    override val binding: FragmentMissCallBinding by viewBinding(FragmentMissCallBinding::bind)
    override val viewModel: MissCallVM by viewModels()
    private val adapter: MissCallAdapter by lazy {
        MissCallAdapter()
    }

    /**
     * The lazy delegate delays the cast until first use, so the binding must exist by then and the
     * list must use a LinearLayoutManager.
     */
    private val scrollListener: EndlessRecyclerViewScrollListener by lazy {
        object : EndlessRecyclerViewScrollListener(binding.missCallList.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.loadMore()
            }
        }
    }

    companion object {
        fun newInstance() = MissCallFragment()
    }

    override fun onResume() {
        super.onResume()

        // The reset comes before relistening, so paging starts again from the first page.
        scrollListener.resetState()
        viewModel.listenNurseCallHistory()
    }

    override fun initViews() {
        binding.missCallList.adapter = adapter
        binding.missCallList.addOnScrollListener(scrollListener)
    }

    override fun render(state: MissCallState) {
        state.apply {
            // The comparison is by value, so an equal list is not submitted again.
            if (missCallLst != oldState?.missCallLst) {
                adapter.submitList(missCallLst)
            }
        }
    }

    override fun observeVM() {}
}
