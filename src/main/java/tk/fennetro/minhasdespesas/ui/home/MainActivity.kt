/*
 * Runs the home screen. onCreate sets up Firebase services, the session store, the list layout and
 * button listeners. It also preloads interstitials for non-premium users, observes BudgetViewModel
 * LiveData, records a login once per day and connects a Play Billing client. The options menu
 * opens expense entry (possibly behind an interstitial), an info dialog, a web page, the account
 * screen or a purchase flow for the pro_access subscription. Each onResume refreshes the view
 * model and either launches a sync coroutine or clears the syncing flag. Purchases reported to
 * onPurchasesUpdated are acknowledged through acknowledgeListener, and the session keys
 * premium_user, premium_option, anuncios and last_login link these paths.
 */
package tk.fennetro.minhasdespesas.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tk.fennetro.minhasdespesas.R
import tk.fennetro.minhasdespesas.ui.account.AccountActivity
import tk.fennetro.minhasdespesas.ui.expense.DespesaActivity
import session.SessionManager
import home.ActionListener
import home.BackgroundTaskLambda
import app.budget.BudgetViewModel
import app.budget.LoginRecordLambda
import app.budget.InterstitialLoadCallback
import home.SyncLambda
import billing.BillingConnectionListener
import databinding.MainBinding
import app.ads.DialogDismissListener
import setup.AppSetup
import app.account.AccountInitializer
import app.budget.HomeUiObserver
import app.account.FunctionObserver
import app.budget.MonthStepListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

@Suppress("unused")
class MainActivity : AppCompatActivity(), PurchasesUpdatedListener {
    /**
     * These lateinit fields are assigned in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var auth: FirebaseAuth
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var firestore: FirebaseFirestore
    lateinit var sessionManager: SessionManager
    /**
     * Exposed to Java as a plain field; it is read when the insert item is chosen, and while it is
     * null the expense screen opens directly.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    val binding: MainBinding by lazy { MainBinding.inflate(layoutInflater) }
    /**
     * Built on first access; the cast throws ClassCastException if AccountInitializer(this, 1)
     * does not yield a BudgetViewModel.
     */
    val viewModel: BudgetViewModel by lazy { AccountInitializer(this, 1).invoke() as BudgetViewModel }
    @JvmField
    var billingClient: BillingClient? = null
    /**
     * This single listener instance receives the result of every acknowledgePurchase call made in
     * onPurchasesUpdated.
     */
    @JvmField
    val acknowledgeListener = app.budget.PurchaseListener(this, 0)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Executa a tarefa em segundo plano (IO) com o valor informado e devolve o resultado.
     * */
    suspend fun runInBackground(value: String): Any =
        withContext(Dispatchers.IO, BackgroundTaskLambda(null, value, this))

    /**
     * Método que verifica a conectividade do usuário.
     * */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            baseContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true only for Wi-Fi, cellular or Ethernet transport on the active network. A
        // missing network or missing capabilities reach the final return false. Unlike the account
        // screen's version, this one shows no message, so callers must warn the user themselves.
        connectivityManager.activeNetwork?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
                return when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }

            }
        }
        return false
    }

    /**
     * Método acionado na criação da Activity, implementado nos objetos de View (botões, EditText...)
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        AppSetup.init(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firestore = FirebaseFirestore.getInstance()
        sessionManager = SessionManager(this)

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout. The vertical LinearLayoutManager stacks rows top to bottom.
        binding.rvList.setHasFixedSize(true)
        val linearLayout = LinearLayoutManager(this)
        linearLayout.orientation = RecyclerView.VERTICAL
        binding.rvList.layoutManager = linearLayout

        // btnAd and btnMonth share ActionListener, and btnPrevious and btnNext share
        // MonthStepListener; in each pair only the integer argument differs.
        binding.btnAd.setOnClickListener(ActionListener(this, 0))
        binding.btnMonth.setOnClickListener(ActionListener(this, 1))
        binding.btnPrevious.setOnClickListener(MonthStepListener(this, 0))
        binding.btnNext.setOnClickListener(MonthStepListener(this, 1))

        // An interstitial is preloaded only for non-premium users whose anuncios counter has
        // reached 9. onOptionsItemSelected uses the same two conditions to decide whether to show
        // it. Example: with anuncios at 8 nothing loads here, and the next insert raises the
        // counter to 9, so the ad is loaded on the following onCreate.
        if (sessionManager.getBoolean("premium_user", false).not()) {
            if (sessionManager.getInt("anuncios", DEFAULT_VALUE) >= 9) {
                AdRequest.Builder().build().also {
                    // The ad unit id is read from the unit_id_1 string resource, and the load
                    // result goes to InterstitialLoadCallback.
                    InterstitialAd.load(
                        this,
                        getString(R.string.unit_id_1),
                        it,
                        InterstitialLoadCallback(this)
                    )
                }
            }
        }

        viewModel.monthLabel.observe(
            this,
            FunctionObserver(HomeUiObserver(this, 3), 0)
        )

        // The flag switches btnAd between visible and interactive, and removed from layout (GONE)
        // and non-interactive, so it never stays clickable while hidden.
        viewModel.overdueFlag.observe(
            this,
            Observer {
                if (it) {
                    binding.btnAd.visibility = View.VISIBLE
                    binding.btnAd.isClickable = true
                    binding.btnAd.isFocusable = true
                } else {
                    binding.btnAd.visibility = View.GONE
                    binding.btnAd.isClickable = false
                    binding.btnAd.isFocusable = false
                }
            }
        )

        // monthLabel and installmentsLive use HomeUiObserver with codes 3 and 4, wrapped in
        // FunctionObserver.
        viewModel.installmentsLive.observe(
            this,
            FunctionObserver(HomeUiObserver(this, 4), 0)
        )

        viewModel.syncStatusLive.observe(
            this,
            Observer {
                // The sync status text is written into tvBalance.
                binding.tvBalance.text = it
            }
        )

        viewModel.syncing.observe(
            this,
            // Each refresh sets syncing: the sync starts (or the flag clears) and the list waits.
            FunctionObserver(HomeUiObserver(this, 1), 0)
        )

        // One currency formatter, for the device's default locale, is shared by both observers.
        NumberFormat.getCurrencyInstance().also { format ->
            viewModel.pendingAmountLive.observe(
                this,
                Observer {
                    binding.txtTotalMonthExpense.text = format.format(it)
                }
            )
            viewModel.totalAmountLive.observe(
                this,
                Observer {
                    binding.txtTotalGeneral.text = format.format(it)
                }
            )
        }

        // This is the analytics value; it becomes logged only when a Firebase user is signed in.
        var session = "not_logged"

        if (auth.currentUser != null) {
            val cal = Calendar.getInstance()
            // The pattern gives day, month name and year in pt-BR, so the stored string changes
            // exactly once per calendar day.
            val cur = SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale("pt", "BR"))
            val today = cur.format(cal.time)
            // Só registra o login quando a data mudou desde o último registro
            val dateNow = if (sessionManager.getString("last_login", "") != today) {
                // The date is saved before the record coroutine launches, so if that coroutine
                // fails the login is not recorded again until the next day.
                sessionManager.putString("last_login", today)
                today
            } else {
                ""
            }
            // An empty dateNow means today was already recorded.
            if (dateNow.isNotEmpty()) {
                // The lambda is cast to the suspend block type that launch expects. It runs in
                // lifecycleScope and is cancelled when the activity is destroyed.
                lifecycleScope.launch(block = LoginRecordLambda(null, dateNow, this@MainActivity) as suspend CoroutineScope.() -> Unit)
            }
            session = "logged"
        }

        val bundle = Bundle()
        bundle.putString("session", session)
        // Logs a users event with a session parameter of logged or not_logged on every onCreate,
        // including recreations.
        firebaseAnalytics.logEvent("users", bundle)

       // The activity itself is the PurchasesUpdatedListener, so purchase results come back to
       // onPurchasesUpdated. enablePendingPurchases lets Play Billing accept pending transactions.
       billingClient = BillingClient.newBuilder(this)
           .setListener(this).enablePendingPurchases()
           .build()
        // The connection is asynchronous and handled by BillingConnectionListener, so the client
        // may still be disconnected when the subscription item is chosen.
        billingClient?.startConnection(
            BillingConnectionListener(this)
        )
    }

    /**
     * Método acionado para construção do menu de opções
     */
    @SuppressLint("InflateParams")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // The subscription item is shown only when premium_option is true; onPrepareOptionsMenu
        // applies the same rule each time the menu is prepared.
        menu.findItem(R.id.action_subscription).isVisible =
            sessionManager.getBoolean("premium_option", false)
        return true
    }

    /**
     * ActionListener usado para tratar a ação de clique nos Menu Items da Action Bar
     * */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_insert -> {
                // A non-premium user with anuncios at 9 or more sees the preloaded interstitial if
                // one exists, otherwise goes straight to DespesaActivity. Once at 9 the counter
                // stops growing for non-premium users, so this branch keeps being taken.
                if (sessionManager.getBoolean("premium_user", false).not()
                    && sessionManager.getInt("anuncios", DEFAULT_VALUE) >= 9
                ) {
                    val ad = interstitialAd
                    if (ad != null) {
                        ad.show(this)
                    } else {
                        startActivity(Intent(this, DespesaActivity::class.java))
                    }
                } else {
                    // Every other case, including all premium users, increments anuncios before
                    // opening the expense screen. Example: 3 becomes 4, and for a non-premium user
                    // the counter stops changing once it reaches 9.
                    sessionManager.putInt(
                        "anuncios",
                        sessionManager.getInt("anuncios", DEFAULT_VALUE) + 1
                    )
                    startActivity(Intent(this, DespesaActivity::class.java))
                }
                true
            }
            R.id.action_info -> {
                AlertDialog.Builder(this)
                    .apply {
                        setTitle(getString(R.string.info))
                        setMessage(
                            "${getString(R.string.version)} " + "3.1.22" + "\n\n"
                                    + "${getString(R.string.copyright)}" + "\n"
                                    + "Northwind Apps" + "\n"
                                    + "contato@mail.example"
                        )
                        setPositiveButton("OK", DialogDismissListener(7))
                    }.create().show()
                true
            }
            R.id.action_website -> {
                // ACTION_VIEW with an https Uri opens the site in whatever app handles web links;
                // startActivity throws ActivityNotFoundException if no app does.
                Intent(Intent.ACTION_VIEW).also {
                    it.data = Uri.parse("https://site.example")
                }.also {
                    startActivity(it)
                }
                true
            }
            R.id.action_account -> {
                startActivity(Intent(this, AccountActivity::class.java))
                true
            }
            R.id.action_subscription -> {
                if (isNetworkAvailable()) {
                    if (isNetworkAvailable()) {
                        // Without a billing client the user is only asked to try again later.
                        if (billingClient != null) {
                            // Queries details for the single subscription product pro_access; the
                            // result arrives later in the listener, not on this call.
                            QueryProductDetailsParams.newBuilder().setProductList(
                                arrayListOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("pro_access")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            ).build().also { productDetails ->
                                billingClient?.queryProductDetailsAsync(
                                    productDetails,
                                    ProductDetailsResponseListener { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails> ->
                                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                            // Only the first returned product is used. A non-OK
                                            // response or an empty list ends without any message.
                                            if (productDetailsList.isNotEmpty()) {
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(productDetailsList[0])
                                                    .build().also {

                                                        // launchBillingFlow returns a BillingResult only for
                                                        // starting the flow; the purchase outcome itself
                                                        // arrives later in onPurchasesUpdated.
                                                        billingClient?.launchBillingFlow(
                                                            this,
                                                            BillingFlowParams.newBuilder()
                                                                .setProductDetailsParamsList(
                                                                    listOf(it)
                                                                ).build()
                                                        )?.also { billingResponse ->
                                                            when (billingResponse.responseCode) {
                                                                // A flow that started normally needs no action here.
                                                                BillingClient.BillingResponseCode.OK -> {}
                                                                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                                                                    Toast.makeText(
                                                                        applicationContext,
                                                                        "Feature não suportada",
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                }
                                                                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                                                                    // The client reconnects and the user is asked to
                                                                    // retry; the purchase flow is not relaunched
                                                                    // automatically.
                                                                    billingClient?.startConnection(
                                                                        BillingConnectionListener(
                                                                            this@MainActivity
                                                                        )
                                                                    )
                                                                    Toast.makeText(
                                                                        applicationContext,
                                                                        "Serviço desconectado. Tente novamente mais tarde.",
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                }
                                                                else -> {
                                                                    Toast.makeText(
                                                                        applicationContext,
                                                                        "Erro inesperado",
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                }
                                                            }
                                                        }
                                                    }
                                            }
                                        }
                                    }
                                )
                            }
                        } else {
                            Toast.makeText(
                                baseContext,
                                "Tente novamente mais tarde",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    } else {
                        Toast.makeText(
                            baseContext,
                            "Verifique sua conexão com a internet",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        baseContext,
                        "Verifique sua conexão com a internet",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                true
            }
            else -> {
                // Unhandled items go to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Runs before each menu display, so a change to premium_option shows without rebuilding the
     * menu; onResume invalidates the menu to trigger this.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_subscription).isVisible =
            sessionManager.getBoolean("premium_option", false)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Método acionado na retomada da Activity; inicia a sincronização quando o usuário está
     * autenticado e há conexão
     * */
    override fun onResume() {
        super.onResume()
        // refresh runs on every resume, whether or not a sync follows.
        viewModel.refresh()
        // A sync starts only for a signed-in user with connectivity. Otherwise syncing is posted
        // false so its observers see the flag cleared instead of waiting.
        if (auth.currentUser != null && isNetworkAvailable()
        ) {
            lifecycleScope.launch(block = SyncLambda(this@MainActivity, null))
        } else {
            viewModel.syncing.postValue(false)
        }
        // Forces a new onPrepareOptionsMenu so the subscription item reflects premium_option after
        // returning from other screens.
        invalidateOptionsMenu()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Called by the billing client with the outcome of a purchase flow started from the
        // subscription item.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with no purchase list is ignored.
                if (purchases == null) return
                purchases.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        val token = purchase.purchaseToken
                        billingClient?.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(),
                            acknowledgeListener
                        )
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // The user closed the purchase flow, so only a short notice is shown.
                Toast.makeText(this, "Processo de compra cancelado", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any other response code gets the same generic error message.
                Toast.makeText(this, "Erro inesperado", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
