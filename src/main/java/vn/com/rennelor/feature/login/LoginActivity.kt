/*
 * Runs the login screen: it prefills the saved email and decrypted password from DataStore, wires
 * the buttons, and on API 29 and above asks for overlay permission before anything else can
 * happen. A login tap is checked for non-blank input and connectivity, then waits for a Firebase
 * messaging token before passing credentials and token to the view model. The view model drives
 * the screen in three ways: render reflects loading and language state, notifyMessage shows
 * dialogs, and a successful login finishes this screen and opens MainActivity.
 */
package vn.com.rennelor.feature.login

import vn.com.braretro.base.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import vn.com.braretro.extension.TAG
import vn.com.braretro.extension.hideKeyboard
import vn.com.braretro.extension.safeClickListener
import com.zeugmasolutions.localehelper.Locales
import vn.com.rennelor.R
import vn.com.rennelor.data.source.local.PasswordCipher
import vn.com.rennelor.data.source.local.PreferencesKeys
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.dialog.DialogType
import vn.com.rennelor.dialog.NetworkDialog
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.forgetPassword.ForgetPasswordActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.service.NetworkReceiver

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity<LoginState, LoginVM, ActivityLoginBinding>() {
    /**
     * Holds the password field's current visibility; it is flipped only after a toggle click's
     * branch has run, so each branch reads the state from before the click.
     */
    private var isVisiblePassword = false

    override val viewModel: LoginVM by viewModels()

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * One offline dialog is kept and reused across repeated login taps; its confirm callback
     * clears the field, so the next offline tap builds a new dialog.
     */
    private var networkDialog: NetworkDialog? = null

    override fun initViews() {
        // first() reads a single snapshot of the preferences, so later changes to the stored
        // values do not refill the fields.
        lifecycleScope.launch {
            val preferences = dataStore.data.first()
            val email = preferences[PreferencesKeys.EMAIL]
            // The password is stored encrypted and is decrypted only when the key exists; a
            // missing key leaves that field untouched.
            val password = preferences[PreferencesKeys.PASSWORD]?.let(PasswordCipher::decrypt)

            email?.let { binding.textFieldPhoneNumber.setText(it) }
            password?.let { binding.textFieldPassword.setText(it) }
        }

        binding.btnLogin.safeClickListener { handleLogin() }

        binding.btnForgetPassword.safeClickListener {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            startActivity(intent)
        }

        binding.btnVisiblePassword.safeClickListener {
            if (!isVisiblePassword) {
                binding.textFieldPassword.transformationMethod = null
                binding.btnVisiblePassword.setImageResource(R.drawable.ic_eye_visible)
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                binding.textFieldPassword.setSelection(binding.textFieldPassword.length())
            } else {
                binding.btnVisiblePassword.setImageResource(R.drawable.ic_eye)
                binding.textFieldPassword.transformationMethod = PasswordTransformationMethod()
                binding.textFieldPassword.setSelection(binding.textFieldPassword.length())
            }

            isVisiblePassword = !isVisiblePassword
        }

        binding.btnLanguage.safeClickListener {
            // The button toggles, so any language other than English switches to Vietnamese.
            if (viewModel.stateValue.language == LanguageSymbol.English) {
                viewModel.updateLanguageUI(LanguageSymbol.Vietnam)
                updateLocale(Locales.Vietnamese)
            } else {
                viewModel.updateLanguageUI(LanguageSymbol.English)
                updateLocale(Locales.English)
            }
        }

        binding.root.setOnClickListener { hideKeyboard() }

        checkPermission()
    }

    companion object {
        /**
         * Lets onActivityResult recognise the return from the overlay settings screen opened in
         * checkPermission.
         */
        private const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 11
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            // If the user comes back without granting the permission, the prompt is shown again;
            // this repeats until it is granted or the dialog's cancel closes the screen.
            if (!Settings.canDrawOverlays(this)) {
                checkPermission()
            }
        }
    }

    /**
     * super is not called, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {
        // Disable Back Button
    }

    override fun observeVM() {
        viewModel.notifyMessage.observe(this) {
            // A null message is skipped, so no empty dialog is shown.
            it ?: return@observe

            val dialog = NotifyDialog.newInstance(it)
            dialog.show(supportFragmentManager, dialog.tag)
        }

        viewModel.isLoginSuccess().observe(this) {
            if (!it) return@observe
            // Finishing before starting MainActivity keeps the login screen out of the back stack.
            finish()

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }

    override fun render(state: LoginState) {
        if (state.isLoading) {
            binding.btnLogin.isEnabled = false
            binding.btnForgetPassword.isEnabled = false

            showLoading()
        } else {
            binding.btnLogin.isEnabled = true
            binding.btnForgetPassword.isEnabled = true

            hideLoading()
        }

        // The icon is reloaded only when the language changes; with no previous state,
        // oldState?.language is null, so the first render sets it.
        if (state.language != oldState?.language) {
            if (state.language == LanguageSymbol.English) {
                binding.btnLanguage.setImageResource(R.drawable.ic_en_vi)
            } else {
                binding.btnLanguage.setImageResource(R.drawable.ic_vi_en)
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun checkPermission() {
        // Below API 29 the overlay check is skipped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        if (!Settings.canDrawOverlays(this)) {
            NotifyDialog.newInstance(
                getString(R.string.text_dialog_permission),
                DialogType.TwoConfirm
            ).apply {
                // Confirming opens the system overlay settings page for this package; the result
                // comes back through onActivityResult.
                callbackListener = {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${packageName}")
                    )

                    this@LoginActivity.startActivityForResult(
                        intent,
                        ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE
                    )
                }

                // Declining the permission closes the login screen.
                cancelListener = {
                    finish()
                }
            }.let { it.show(supportFragmentManager, it.TAG) }
        }
    }

    private fun handleLogin() {
        val email = binding.textFieldPhoneNumber.text?.toString()
        // Blank email or password returns silently, with no message shown.
        if (email.isNullOrBlank()) return

        val password = binding.textFieldPassword.text?.toString()
        if (password.isNullOrBlank()) return

        currentFocus?.let {
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }

        // When offline, the login request is never sent; only the network dialog appears.
        if (!NetworkReceiver.isConnected(this)) {
            if (networkDialog == null) {
                networkDialog = NetworkDialog.newInstance(
                    getString(R.string.text_network_disconnect),
                    DialogType.OneConfirm,
                    true
                )
                networkDialog?.callbackListener = {
                    networkDialog = null
                }
            }

            networkDialog?.let {
                // The isVisible check stops the same dialog fragment from being shown twice.
                if (!it.isVisible) {
                    it.show(supportFragmentManager, it.TAG)
                }
            }

            return
        }

        // The token is fetched asynchronously, so the view model's login runs only once this fetch
        // completes, whether it succeeds or fails.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            // Without a push token the login still goes ahead: the token is optional.
            val deviceToken = if (task.isSuccessful) task.result else null

            viewModel.handleLogin(
                email,
                password,
                deviceToken
            )
        }
    }
}
