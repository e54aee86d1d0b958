/*
 * Lets the user pick Vietnamese or English for the app. Tapping a language button only stores a
 * pending choice in the view model and sets MainActivity.changeLanguage, and render then moves the
 * check icon to that language. Confirm applies the pending language as the activity's locale only
 * when it differs from the language the screen opened with. Back and cancel both just remove the
 * fragment through MainActivity.
 */
package vn.com.rennelor.feature.language

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentSettingLanguageBinding
import vn.com.rennelor.feature.login.LanguageSymbol
import vn.com.rennelor.feature.main.MainActivity

@AndroidEntryPoint
class LanguageSettingFragment : Hilt_LanguageSettingFragment<LanguageSettingState, LanguageSettingVM, FragmentSettingLanguageBinding>(R.layout.fragment_setting_language) {

    override val binding by viewBinding(FragmentSettingLanguageBinding::bind)
    override val viewModel: LanguageSettingVM by viewModels()

    override fun initViews() {
        binding.btnBackSosCase.safeClickListener { back() }

        binding.btnCancel.safeClickListener { back() }
        binding.btnConfirm.safeClickListener {
            (viewModel.stateValue)
                .also { state ->
                if (state.language != state.originLanguage) {
                    updateLanguage(state.language)
                }
            }
        }
        binding.btnVietnamese.safeClickListener {
            MainActivity.changeLanguage = true
            viewModel.updateLanguage(LanguageSymbol.Vietnam)
        }
        binding.btnEnglish.safeClickListener {
            MainActivity.changeLanguage = true
            viewModel.updateLanguage(LanguageSymbol.English)
        }
    }

    override fun observeVM() {}

    override fun render(state: LanguageSettingState) {
        when {
            // Icons are only touched when language differs from the previous state, so other state
            // changes such as isLoading leave them alone. Any other LanguageSymbol keeps both
            // icons as they were.
            state.language != oldState?.language -> {
                when (state.language) {
                    LanguageSymbol.Vietnam -> {
                        binding.iconCheckVietnamese.visible()
                        binding.iconCheckEnglish.invisible()
                    }
                    LanguageSymbol.English -> {
                        binding.iconCheckVietnamese.invisible()
                        binding.iconCheckEnglish.visible()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun back() {
        with(requireActivity()) {
            if (this is MainActivity) removeFragment()
        }
    }

    private fun updateLanguage(language: LanguageSymbol) {
        with(requireActivity()) {
            // The Locale is built from the symbol's value string. Outside MainActivity nothing
            // happens.
            if (this is MainActivity) updateLocale(Locale(language.value))
        }
    }

    companion object {
        fun newInstance(): LanguageSettingFragment {
            return LanguageSettingFragment()
        }
    }
}
