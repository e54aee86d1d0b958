/*
 * Shows one page per UserPageView, each holding a nested list of data.users rendered by
 * ContentSosCaseAdapter. The row height is measured once, from the first page bound after layout,
 * and cached in heightWidget. Later pages skip the measurement and build their inner adapter
 * directly with the cached value.
 */
package vn.com.rennelor.feature.sosCase

import android.content.Context
import android.view.View

import vn.com.braretro.base.BaseListAdapter
import vn.com.rennelor.R
import vn.com.rennelor.data.model.UserPageView
import vn.com.rennelor.databinding.ItemViewPagerDoctorBinding

class DoctorViewPagerAdapter(
    private val context: Context,
) : BaseListAdapter<UserPageView>(
    UserPageView.diff,
    R.layout.item_view_pager_doctor,
) {
    /**
     * -1 means not yet measured; any value of zero or more is reused for every later page.
     */
    private var heightWidget = -1
    override fun bindData(view: View, data: UserPageView, position: Int) {
        val binding = ItemViewPagerDoctorBinding.bind(view)
        if (heightWidget < 0) {
            // Measure the page once so that four rows fit its height
            binding.root.post {
                val size = context.resources.getDimensionPixelSize(R.dimen.size_margin_half_small)
                // Removes eight half-small margins and then splits the rest into four rows; for
                // example, a height of 800 and a margin of 8 give (800 - 64) / 4 = 184.
                heightWidget = (binding.root.measuredHeight - size * 8) / 4
                val adapter = ContentSosCaseAdapter(heightWidget)
                binding.listContentSos.adapter = adapter
                adapter.submitList(data.users)
            }
        } else {
            val adapter = ContentSosCaseAdapter(heightWidget)
            binding.listContentSos.adapter = adapter
            adapter.submitList(data.users)
        }
    }
}
