/*
 * Shows a promotion screen, logs a view event to Firebase Analytics tagged with whether a Firebase
 * user is signed in, wires the close and buy buttons to click handlers, and connects a billing
 * client. The activity hands itself to the billing client as the purchases-updated listener, so
 * purchase outcomes come back to onPurchasesUpdated. On success that method opens the home screen,
 * and otherwise it shows a toast. The lateinit fields are set in onCreate and must not be read
 * before it runs.
 */
package tk.fennetro.minhasdespesas.ui.promotion

import connection.ConnectionListener

import databinding.PromotionBinding

import params.ClientParams

import clicks.ClickListener

import billing.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth

import tk.fennetro.minhasdespesas.ui.home.MainActivity

class PromotionActivity : Activity(), PurchasesUpdatedListener {

    /**
     * Sent as the analytics "session" value; stays "not_logged" unless onCreate finds a current
     * Firebase user.
     */
    var loginState = "not_logged"
    val binding by lazy { PromotionBinding.inflate(layoutInflater) }
    lateinit var auth: FirebaseAuth
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var billingClient: BillingClient

    /**
     * Reports true only when the active network has a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.apply {
            val network = activeNetwork ?: return false
            // Because apply is inline, the return inside exits the whole function; null
            // capabilities skip this block.
            getNetworkCapabilities(network)?.apply {
                return when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
        }
        // Reached when the active network's capabilities are null.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding inflates the layout here, and the same view tree is reused
        // afterwards.
        setContentView(binding.root)

        this.auth = FirebaseAuth.getInstance()
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE)

        if (auth.currentUser != null) {
            loginState = "logged"
        }

        val bundle = Bundle().also {
            it.putString("click", "view")
            it.putString("session", loginState)
        }
        firebaseAnalytics.logEvent("promotion", bundle)

        //Close activity button
        binding.closeButton.setOnClickListener(ClickListener(this, 0))

        //Buy button
        binding.buyButton.setOnClickListener(ClickListener(this, 1))

        // Connect the billing client; this activity receives the purchase updates
        val params = ClientParams(19)
        billingClient = BillingClient(params, this, this)
        // Runs only after billingClient is assigned, since the connection listener may use it.
        billingClient.startConnection(ConnectionListener(this, 13))

    }

    /**
     * In Play Billing, code 0 is OK and 1 is USER_CANCELED; the purchase list is not read.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            0 -> {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps Back from returning to the promotion after a successful purchase.
        finish()
            }
            1 -> Toast.makeText(
                this, "Processo de compra cancelado", Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(
                this, "Erro inesperado", Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
