package tk.fennetro.minhasdespesas

import android.content.Context
import app.account.AccountViewModel
import app.backup.DatabaseHelper
import app.budget.BudgetViewModel
import app.data.AppDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module: the SQLite helper, the database that holds it, and the view models the
 * screens resolve.
 */
object AppModule {
    @JvmField
    val module: Module = module {
        single { DatabaseHelper(get<Context>()) }
        single { AppDatabase(get()) }
        factory { BudgetViewModel(get()) }
        factory { AccountViewModel(get()) }
    }
}
