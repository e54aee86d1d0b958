/*
 * Hosts the nurse-call screen as a five-page pager with swiping turned off, where only the row of
 * tab buttons changes pages. Each button click asks the activity-scoped HomeVM to update its tab
 * state. When render sees a changed tabController, it resets every tab's icon, text colour and
 * selection, highlights the chosen tab and jumps the pager to the matching page.
 */
package vn.com.rennelor.feature.nurseCall

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.base.ViewPagerAdapterInFragment
import vn.com.braretro.extension.colorFromRes
import vn.com.braretro.extension.viewBinding
import vn.com.braretro.extension.hideKeyboard
import vn.com.braretro.extension.safeClickListener
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentNurseCallBinding
import vn.com.rennelor.feature.nurseCall.history.HistoryFragment
import vn.com.rennelor.feature.nurseCall.home.HomeFragment
import vn.com.rennelor.feature.nurseCall.home.HomeState
import vn.com.rennelor.feature.nurseCall.home.HomeVM
import vn.com.rennelor.feature.nurseCall.missCall.MissCallFragment
import vn.com.rennelor.feature.nurseCall.registration.RegistrationFragment
import vn.com.rennelor.feature.nurseCall.settings.CallSettingFragment

@AndroidEntryPoint
class NurseCallFragment :
    Hilt_NurseCallFragment<HomeState, HomeVM, FragmentNurseCallBinding>(R.layout.fragment_nurse_call) {


    override val binding: FragmentNurseCallBinding by viewBinding(FragmentNurseCallBinding::bind)
    /**
     * Scoped to the activity, so every fragment that fetches HomeVM the same way shares one
     * instance and one tab state.
     */
    override val viewModel: HomeVM by viewModels(ownerProducer = { requireActivity() })


    /**
     * Page order is fixed: 0 Home, 1 settings, 2 registration, 3 missed calls, 4 history. It must
     * match the page numbers chosen in render, or a tab shows the wrong page.
     */
    private val fragments: List<Fragment> by lazy {
        mutableListOf(
            HomeFragment.newInstance(),
            CallSettingFragment.newInstance(),
            RegistrationFragment.newInstance(),
            MissCallFragment.newInstance(),
            HistoryFragment(),
        )
    }

    override fun initViews() {
        val adapter = ViewPagerAdapterInFragment(this, fragments)
        with(binding.pager) {
            this.adapter = adapter
            // Swiping is off so only render moves the pager, which keeps the visible page and the
            // highlighted tab in step.
            isUserInputEnabled = false
        }
        // Marks Home as selected before any state is rendered, matching the pager's starting page
        // 0.
        binding.btnHome.isSelected = true
        // With five pages, a limit of 5 keeps every page alive instead of recreating pages on tab
        // switches.
        binding.pager.offscreenPageLimit = 5
        // Clicks only report the tab to the view model; the visual switch happens later in render.
        binding.btnHome.safeClickListener {
            viewModel.updateTabState(NurseTab.Home)
        }
        binding.btnSetting.safeClickListener {
            viewModel.updateTabState(NurseTab.Setting)
        }
        binding.btnRegister.safeClickListener {
            viewModel.updateTabState(NurseTab.Register)
        }
        binding.btnMissCall.safeClickListener {
            viewModel.updateTabState(NurseTab.MissCall)
        }
        binding.btnHistory.safeClickListener {
            viewModel.updateTabState(NurseTab.History)
        }

        // Consume clicks on the root so they don't reach views underneath
        binding.root.setOnClickListener {  }

    }

    override fun observeVM() {
    }

    override fun render(state: HomeState) {
        // Skips all work when the tab is unchanged since oldState, so other HomeState updates
        // neither repeat the reset nor move the pager.
        if (state.tabController != oldState?.tabController) {
            // Resets all five tabs to their unselected icon, grey text and unselected button
            // before the chosen tab is highlighted below.
            updateIcon(binding.iconHome, R.drawable.ic_call_home)
            updateTextColor(binding.textHome, vn.com.braretro.R.color.grey_500)
            updateIcon(binding.iconSetting, R.drawable.ic_call_setting)
            updateTextColor(binding.textSetting, vn.com.braretro.R.color.grey_500)
            updateIcon(binding.iconRegister, R.drawable.ic_registration)
            updateTextColor(binding.textRegister, vn.com.braretro.R.color.grey_500)
            updateIcon(binding.iconMissCall, R.drawable.ic_phone_missed)
            updateTextColor(binding.textMissCall, vn.com.braretro.R.color.grey_500)
            updateIcon(binding.iconHistory, R.drawable.ic_history)
            updateTextColor(binding.textHistory, vn.com.braretro.R.color.grey_500)
            binding.btnHome.isSelected = false
            binding.btnSetting.isSelected = false
            binding.btnRegister.isSelected = false
            binding.btnMissCall.isSelected = false
            binding.btnHistory.isSelected = false
            // Each branch hides the keyboard and gives its own tab the selected icon, light blue
            // text and selected button.
            when (state.tabController) {
                NurseTab.Home -> {
                    hideKeyboard()
                    updateIcon(binding.iconHome, R.drawable.ic_home_selected)
                    updateTextColor(binding.textHome, vn.com.braretro.R.color.light_blue_a200)
                    binding.btnHome.isSelected = true
                }

                NurseTab.Setting -> {
                    hideKeyboard()
                    updateIcon(binding.iconSetting, R.drawable.ic_setting_selected)
                    updateTextColor(binding.textSetting, vn.com.braretro.R.color.light_blue_a200)
                    binding.btnSetting.isSelected = true
                }

                NurseTab.Register -> {
                    hideKeyboard()
                    updateIcon(binding.iconRegister, R.drawable.ic_register_selected)
                    updateTextColor(binding.textRegister, vn.com.braretro.R.color.light_blue_a200)
                    binding.btnRegister.isSelected = true
                }

                NurseTab.MissCall -> {
                    hideKeyboard()
                    updateIcon(binding.iconMissCall, R.drawable.ic_miss_call_selected)
                    updateTextColor(binding.textMissCall, vn.com.braretro.R.color.light_blue_a200)
                    binding.btnMissCall.isSelected = true
                }

                NurseTab.History -> {
                    hideKeyboard()
                    updateIcon(binding.iconHistory, R.drawable.ic_history_selected)
                    updateTextColor(binding.textHistory, vn.com.braretro.R.color.light_blue_a200)
                    binding.btnHistory.isSelected = true
                }
            }
            // For example, Register maps to page 2, which is RegistrationFragment in the fragments
            // list.
            val page = when (state.tabController) {
                NurseTab.Home -> 0
                NurseTab.Setting -> 1
                NurseTab.Register -> 2
                NurseTab.MissCall -> 3
                NurseTab.History -> 4
            }
            // Passing false jumps straight to the page without a scroll animation.
            binding.pager.setCurrentItem(page, false)
        }
    }

    private fun updateIcon(view: ImageView, @DrawableRes icon: Int) {
        view.setImageResource(icon)
    }

    private fun updateTextColor(view: TextView, @ColorRes color: Int) {
        // Turns the colour resource id into a colour value through colorFromRes, because
        // setTextColor expects a colour, not a resource id.
        view.setTextColor(colorFromRes(color))
    }
    companion object {
        fun newInstance(): NurseCallFragment = NurseCallFragment()
    }
}
