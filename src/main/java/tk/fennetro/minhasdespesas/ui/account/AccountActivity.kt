/*
 * Runs the account screen. It builds its view binding lazily, gets an AccountViewModel from
 * AccountInitializer, and wires seven buttons to AccountActionListener instances that differ only
 * by an integer code. It also observes the view model's loggedIn, userEmail, loading and message
 * LiveData to update the screen. Because binding is lazy, setContentView and every observer share
 * one binding instance. isNetworkAvailable shows a snackbar whenever it returns false. The
 * activity closes itself when a launched activity returns RESULT_OK.
 */
package tk.fennetro.minhasdespesas.ui.account

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.account.AccountInitializer
import app.account.AccountUiUpdater
import app.account.FunctionObserver
import snackbar.CustomSnackbar
import app.account.AccountActionListener
import app.account.AccountViewModel
import app.databinding.ActivityAccountBinding
import tk.fennetro.minhasdespesas.R

class AccountActivity : AppCompatActivity() {
    val binding: ActivityAccountBinding by lazy {
        ActivityAccountBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Built on first access from AccountInitializer(this, 0).invoke(); the cast throws
     * ClassCastException if that result is not an AccountViewModel.
     */
    val viewModel: AccountViewModel by lazy { AccountInitializer(this, 0).invoke() as AccountViewModel }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Método que verifica a conectividade do usuário.
     * */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            baseContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
        // a null active network or null capabilities skips this block and reaches the snackbar and
        // false below.
        connectivityManager.activeNetwork?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
                return when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> {
                        // Any other transport counts as offline and gets the same warning as
                        // having no network at all.
                        CustomSnackbar.make(
                            binding.root,
                            "Verifique sua conexão com a internte"
                        ).show()
                        false
                    }
                }

            }
        }
        // Reached when there is no active network or its capabilities are null.
        CustomSnackbar.make(binding.root, "Verifique sua conexão com a internte").show()
        return false
    }

    /**
     * Método acionado na criação da Activity, implementado nos objetos de View (botões, EditText...)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            // The integer passed with the activity is the only thing that tells these listeners
            // apart, so each code must stay paired with its button.
            buttonEraseLocalData.setOnClickListener(AccountActionListener(this@AccountActivity, 5))
            btnLogin.setOnClickListener(AccountActionListener(this@AccountActivity, 1))
            btnRegister.setOnClickListener(AccountActionListener(this@AccountActivity, 2))
            buttonLogout.setOnClickListener(AccountActionListener(this@AccountActivity, 0))
            buttonForgotPassword.setOnClickListener(AccountActionListener(this@AccountActivity, 4))
            buttonRestoreBackup.setOnClickListener(AccountActionListener(this@AccountActivity, 3))
            buttonEraseAccount.setOnClickListener(AccountActionListener(this@AccountActivity, 6))
        }

        // loggedIn, loading and message are each forwarded through FunctionObserver to an
        // AccountUiUpdater built with a different integer (0, 2, 3).
        viewModel.loggedIn.observe(
            this,
            FunctionObserver(AccountUiUpdater(this, 0), 0)
        )

        viewModel.userEmail.observe(
            this,
            Observer<String> {
                // The emitted email is the format argument of the account_user_email string
                // resource.
                binding.textEmail.text = getString(R.string.account_user_email, it)
            }
        )

        viewModel.loading.observe(
            this,
            Observer<Boolean> {
                if (it) {
                    // When loading turns true, the soft keyboard is hidden from the root view's
                    // window with no flags.
                    val inputMethodManager =
                        this.baseContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.root.windowToken,
                        DEFAULT_VALUE
                    )
                    binding.progressEmail.max = DEFAULT_VALUE
                }
            }
        )
        // This is a second observer on the same loading LiveData, so both observers run on every
        // change.
        viewModel.loading.observe(this, FunctionObserver(AccountUiUpdater(this, 2), 0))

        viewModel.message.observe(
            this,
            FunctionObserver(AccountUiUpdater(this, 3), 0)
        )
    }

    /**
     * Método acionado quando a Activity recebe um resultado; finaliza a Activity quando o
     * resultado é RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code leaves this screen open, and requestCode is not checked.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

}
