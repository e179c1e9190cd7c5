/*
 * Keeps the budget screen's state for one selected month and mirrors local changes to Firestore.
 * refresh reads the local SQLite tables through the Room helper's raw database. It first flags
 * unpaid overdue installments, then creates this month's installments for permanent expenses, and
 * finally loads the month's installments and their totals into LiveData. syncAll reads the rows
 * awaiting upload, change or removal into lists, then sends each item to the user's Firestore
 * collections, reporting progress through counters that advanceProgress posts. refresh writes
 * LiveData with setValue, so it belongs on the main thread, while syncAll changes LiveData only
 * through postValue.
 */
package app.budget

import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.AppDatabase
import app.model.Expense
import app.model.Installment
import app.util.DateUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import java.util.Calendar

/**
 * All queries go through database.openHelper with raw SQL; markInstallmentSynced and
 * markExpenseSynced are the only AppDatabase methods called directly.
 */
class BudgetViewModel(private val database: AppDatabase) : ViewModel() {

    // ─── Estado de filtro de data ─────────────────────────────────────────────
    val month = MutableLiveData(0)       // mês selecionado (1–12)
    /**
     * Together with month, this drives every date range in refresh, so set both before calling
     * refresh.
     */
    val year  = MutableLiveData(0)       // ano selecionado
    /**
     * Rebuilt from month and year in init and at the start of refresh, with no zero padding: month
     * 3 and year 2024 give "3/2024".
     */
    val monthLabel = MutableLiveData<String>()  // texto "mês/ano"
    val monthLabelLive: LiveData<String> = monthLabel

    // ─── Estado de sync ───────────────────────────────────────────────────────
    val overdueFlag  = MutableLiveData<Boolean>()
    /**
     * Set only when the selected month is not after the current month, so choosing a future month
     * keeps the previous value.
     */
    val overdueFlagLive: LiveData<Boolean> = overdueFlag

    /**
     * Starts true, so the screen shows syncing before the first syncAll ends; syncAll posts false
     * when nothing is pending or after its last loop.
     */
    val syncing = MutableLiveData<Boolean>(true)
    val syncingLive: LiveData<Boolean> = syncing

    // ─── Dados ────────────────────────────────────────────────────────────────
    val installments = MutableLiveData<List<Installment>?>()
    val installmentsLive: LiveData<List<Installment>?> = installments

    /**
     * Sum of the month's installments whose pagamento is 0, reset to 0.0 at the start of each
     * refresh.
     */
    private val pendingAmount = MutableLiveData<Double?>(0.0)
    val pendingAmountLive: LiveData<Double?> = pendingAmount

    /**
     * Sum of all the month's listed installments, paid or not.
     */
    private val totalAmount = MutableLiveData<Double?>(0.0)
    val totalAmountLive: LiveData<Double?> = totalAmount

    // ─── Rastreamento interno do progresso de sync ────────────────────────────
    private val syncCount = MutableLiveData(0)
    /**
     * syncCount receives the total number of operations and syncDone the running count; neither is
     * exposed, only the text in syncStatus.
     */
    private val syncDone  = MutableLiveData(0)
    private val syncStatus = MutableLiveData<String>("")
    val syncStatusLive: LiveData<String> = syncStatus

    /**
     * Initializers run in declaration order, so this block runs before auth and the progress
     * fields are set up; it touches only the date and flag fields.
     */
    init {
        val cal = Calendar.getInstance()
        month.value = cal.get(Calendar.MONTH) + 1
        year.value  = cal.get(Calendar.YEAR)
        monthLabel.value = "${month.value}/${year.value}"
        overdueFlag.value = false
    }

    /**
     * Read in syncAll to get the current user's uid when the sync starts.
     */
    private val auth = FirebaseAuth.getInstance()

    // ─── Helpers ──────────────────────────────────────────────────────────────

    // Chave no formato yyyyMM00 para comparar meses
    private fun dateKey(month: Int, year: Int): Long =
        "${year}${if (month < 10) "0" else ""}${month}00".toLong()

    /**
     * Uses postValue, so it can be called off the main thread from syncAll.
     * A posted value is applied later, so the counts are kept in these fields.
     */
    private var progressDone = 0
    /**
     * Both are reset in syncAll just before the upload loops, and progressTotal is the sum of the
     * five worklist sizes.
     */
    private var progressTotal = 0

    /**
     * Called once per item before its network call, so an item that fails still counts; with 3
     * items the status reads 1 of 3, 2 of 3, then 3 of 3.
     */
    private fun advanceProgress() {
        syncDone.postValue(++progressDone)
        if (progressDone > 0) {
            syncStatus.postValue("Sincronizando  $progressDone de $progressTotal")
        }
    }

    // ─── Lógica principal ─────────────────────────────────────────────────────

    fun refresh() {
        // This only raises the flag and never clears it, so a refresh during a running sync leaves
        // the sync indicator on.
        if (syncing.value == false) syncing.value = true
        monthLabel.value = "${month.value}/${year.value}"
        // Resets the posted progress counters; progressDone and progressTotal are not touched
        // here.
        syncDone.value = 0
        syncCount.value = 0

        val cal  = Calendar.getInstance()
        val m    = month.value ?: 0
        val y    = year.value  ?: 0
        // dateKey turns month 3 of 2024 into 20240300, so months compare as plain numbers, and
        // keyM <= keyN means the selected month is the current month or earlier.
        val keyM = dateKey(m, y)
        val keyN = dateKey(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR))

        pendingAmount.value = 0.0
        totalAmount.value   = 0.0

        // One helper serves every read and write here, and each query runs synchronously on the
        // caller's thread.
        val helper = database.openHelper

        // ── Data de vencimento no mês selecionado para o dia informado ───────
        fun keyE(day: Int) = DateUtils.generateDate(day, m, y)

        // ── Verifica parcelas vencidas (não pagas, antes do mês selecionado) ──
        if (keyM <= keyN) {
            // Installments that are unpaid (pagamento = 0) and open (situacao = 0), with a due
            // date below the day-0 date of the selected month, count as overdue.
            val od = helper.readableDatabase
                .rawQuery("SELECT * FROM parcela WHERE vencimento < ${DateUtils.generateDate(0, m, y)} AND pagamento = 0 AND situacao = 0", null)
            // moveToFirst is true when at least one row matched, and also closes the cursor once
            // that result is taken.
            overdueFlag.value = od.moveToFirst().also { od.close() }
        }

        // ── Gera parcelas para despesas permanentes no mês sem parcela cadastrada ──
        val db = helper.writableDatabase
        // Finds permanent expenses that start on or before the end of the selected month and have
        // no installment anywhere in that month, so reopening the same month does not create
        // another copy.
        val permanentQuery = "SELECT * FROM despesa a WHERE permanente = 1 AND vencimento <= ${keyE(31)} AND NOT EXISTS (SELECT * FROM parcela WHERE id_despesa = a._id AND vencimento >= ${keyE(1)} AND vencimento <= ${keyE(31)}) ORDER BY vencimento ASC"
        val permanentCursor = db.rawQuery(permanentQuery, null)
        if (permanentCursor.moveToFirst()) {
            do {
                val newId      = permanentCursor.getLong(permanentCursor.getColumnIndexOrThrow("_id"))
                val desc       = permanentCursor.getString(permanentCursor.getColumnIndexOrThrow("descricao"))
                val value      = permanentCursor.getDouble(permanentCursor.getColumnIndexOrThrow("valor"))
                // vencimento is read as the digits yyyyMMdd, so characters 6 to 8 hold the day:
                // 20240115 gives "15".
                val dayTo      = permanentCursor.getLong(permanentCursor.getColumnIndexOrThrow("vencimento")).toString().substring(6, 8)
                // Moves the expense's own day into the selected month, so day 15 with month 3 of
                // 2024 gives the 15th of that month.
                val datToGo    = DateUtils.generateDate(dayTo.toInt(), m, y)

                // Evita duplicatas (verifica pelo dia exato)
                val countCursor = db.rawQuery("SELECT COUNT(*) FROM parcela WHERE id_despesa = " + "$newId AND vencimento = $datToGo", null)
                // COUNT(*) without GROUP BY returns exactly one row, so moveToFirst needs no
                // check.
                countCursor.moveToFirst()
                val existingCount = countCursor.getInt(0)
                countCursor.close()

                // A second guard on the exact due date, on top of the NOT EXISTS filter in the
                // query.
                if (existingCount == 0) {
                    val values = ContentValues().apply {
                        put("id_despesa", newId)
                        put("descricao",  desc)
                        put("valor",      value)
                        put("vencimento", datToGo)
                        put("pagamento",  0L)
                        put("situacao",   0)
                    }
                    // New installments start unpaid and open, and no uid or backup_id is set here.
                    helper.writableDatabase.insert("parcela", "_id", values)
                }
            } while (permanentCursor.moveToNext())
        }
        permanentCursor.close()

        // ── Consulta parcelas do mês ──────────────────────────────────────────
        val monthQuery = "SELECT * FROM parcela WHERE vencimento >= ${DateUtils.generateDate(1, m, y)} AND vencimento <= ${DateUtils.generateDate(31, m, y)} AND situacao = 0 ORDER BY vencimento ASC"
        // Day 1 to day 31 brackets the whole month whatever its length; only rows with situacao =
        // 0 are listed, in due-date order.
        val monthCursor = helper.readableDatabase.rawQuery(monthQuery, null)

        val list = mutableListOf<Installment>()
        if (monthCursor.moveToFirst()) {
            do {
                val inst = Installment()
                inst.id = monthCursor.getLong(monthCursor.getColumnIndexOrThrow("_id"))
                inst.descricao = monthCursor.getString(monthCursor.getColumnIndexOrThrow("descricao"))
                inst.idDespesa = monthCursor.getLong(monthCursor.getColumnIndexOrThrow("id_despesa"))
                inst.valor = monthCursor.getDouble(monthCursor.getColumnIndexOrThrow("valor"))
                inst.vencimento = monthCursor.getLong(monthCursor.getColumnIndexOrThrow("vencimento"))
                // Splits the yyyyMMdd digits of the due date, so 20240315 gives dia 15, mes 3 and
                // ano 2024.
                val dueDate = inst.vencimento.toString()
                inst.dia = dueDate.substring(6, 8).toInt()  // dia
                inst.mes = dueDate.substring(4, 6).toInt()  // mês
                inst.ano = dueDate.substring(0, 4).toInt()  // ano
                inst.pagamento = monthCursor.getLong(monthCursor.getColumnIndexOrThrow("pagamento"))
                inst.situacao = monthCursor.getInt(monthCursor.getColumnIndexOrThrow("situacao"))
                // uid, backup_id and need_update can be null in the table, and getString returns
                // null for them.
                inst.uid = monthCursor.getString(monthCursor.getColumnIndexOrThrow("uid"))
                inst.firebaseId = monthCursor.getString(monthCursor.getColumnIndexOrThrow("backup_id"))
                inst.needUpdate = monthCursor.getString(monthCursor.getColumnIndexOrThrow("need_update"))
                list.add(inst)
            } while (monthCursor.moveToNext())
        }
        monthCursor.close()
        // An empty month gives an empty list, not null.
        installments.value = list

        // ── Totais ────────────────────────────────────────────────────────────
        var totalHv = 0.0; var totalNotPd = 0.0
        // With values of 100 (paid) and 50 (pagamento 0), the total is 150 and pending is 50.
        for (inst in list) {
            totalHv += inst.valor
            if (inst.pagamento == 0L) totalNotPd += inst.valor
        }
        pendingAmount.value = totalNotPd
        totalAmount.value   = totalHv
    }

    // ─── Sincronização Firebase ───────────────────────────────────────────────

    suspend fun syncAll() {
        // Uses only postValue, since this may run off the main thread.
        if (syncing.value == false) syncing.postValue(true)

        val helper = database.openHelper
        val dbRead = helper.readableDatabase
        val despesaSemUid  = dbRead.rawQuery("SELECT * FROM despesa WHERE uid IS NULL", null)
        val parcelaSemUid  = dbRead.rawQuery("SELECT * FROM parcela WHERE uid IS NULL", null)
        val parcelaAlterar = dbRead.rawQuery("SELECT * FROM parcela WHERE need_update = 'alterar'", null)
        val despesaExcluir = dbRead.rawQuery("SELECT * FROM despesa WHERE need_update = 'excluir'", null)
        val parcelaExcluir = dbRead.rawQuery("SELECT * FROM parcela WHERE need_update = 'excluir'", null)

        // These counts only decide whether to return early; they test uid and need_update, while
        // the worklists below test backup_id and need_update, so progressTotal is computed
        // separately.
        val totalPendentes = despesaSemUid.count + parcelaSemUid.count + parcelaAlterar.count + despesaExcluir.count + parcelaExcluir.count
        despesaSemUid.close(); parcelaSemUid.close(); parcelaAlterar.close(); despesaExcluir.close(); parcelaExcluir.close()

        if (totalPendentes == 0) {
            syncing.postValue(false)
            return
        }

        val firebase = FirebaseFirestore.getInstance()
        val user     = auth.currentUser
        val uid      = user?.uid ?: ""

        // ── INSERT parcelas sem backup_id ─────────────────────────────────────
        val q1 = "SELECT * FROM parcela WHERE backup_id IS NULL"
        // Each worklist is read fully into memory and its cursor is closed before any network
        // call, so no cursor stays open across an await.
        val sInsideParc = helper.readableDatabase.rawQuery(q1, null)
        val pendentesInsert = mutableListOf<Installment>()
        if (sInsideParc.moveToFirst()) {
            do {
                val inst = Installment()
                inst.id = sInsideParc.getLong(sInsideParc.getColumnIndexOrThrow("_id"))
                inst.descricao = sInsideParc.getString(sInsideParc.getColumnIndexOrThrow("descricao"))
                inst.idDespesa = sInsideParc.getLong(sInsideParc.getColumnIndexOrThrow("id_despesa"))
                inst.valor = sInsideParc.getDouble(sInsideParc.getColumnIndexOrThrow("valor"))
                inst.vencimento = sInsideParc.getLong(sInsideParc.getColumnIndexOrThrow("vencimento"))
                inst.pagamento = sInsideParc.getLong(sInsideParc.getColumnIndexOrThrow("pagamento"))
                inst.situacao = sInsideParc.getInt(sInsideParc.getColumnIndexOrThrow("situacao"))
                pendentesInsert.add(inst)
            } while (sInsideParc.moveToNext())
        }
        sInsideParc.close()

        // ── INSERT despesas sem backup_id ─────────────────────────────────────
        val q2 = "SELECT * FROM despesa WHERE backup_id IS NULL"
        // backup_id is not read for these expenses because the query selects only rows without
        // one.
        val sInsideExp = helper.readableDatabase.rawQuery(q2, null)
        val pendentesInsertExp = mutableListOf<Expense>()
        if (sInsideExp.moveToFirst()) {
            do {
                val exp = Expense()
                exp.id = sInsideExp.getLong(sInsideExp.getColumnIndexOrThrow("_id"))
                exp.descricao = sInsideExp.getString(sInsideExp.getColumnIndexOrThrow("descricao"))
                exp.valor = sInsideExp.getDouble(sInsideExp.getColumnIndexOrThrow("valor"))
                exp.vencimento = sInsideExp.getLong(sInsideExp.getColumnIndexOrThrow("vencimento"))
                exp.parcelas = sInsideExp.getInt(sInsideExp.getColumnIndexOrThrow("parcelas"))
                exp.permanente = sInsideExp.getInt(sInsideExp.getColumnIndexOrThrow("permanente"))
                pendentesInsertExp.add(exp)
            } while (sInsideExp.moveToNext())
        }
        sInsideExp.close()

        // ── UPDATE parcelas ───────────────────────────────────────────────────
        val q3 = "SELECT * FROM parcela WHERE need_update = 'alterar'"
        // Rows flagged 'alterar' carry their backup_id, which names the remote document to merge
        // into.
        val sInsideUpParc = helper.readableDatabase.rawQuery(q3, null)
        val pendentesUpdate = mutableListOf<Installment>()
        if (sInsideUpParc.moveToFirst()) {
            do {
                val inst = Installment()
                inst.id = sInsideUpParc.getLong(sInsideUpParc.getColumnIndexOrThrow("_id"))
                inst.descricao = sInsideUpParc.getString(sInsideUpParc.getColumnIndexOrThrow("descricao"))
                inst.idDespesa = sInsideUpParc.getLong(sInsideUpParc.getColumnIndexOrThrow("id_despesa"))
                inst.valor = sInsideUpParc.getDouble(sInsideUpParc.getColumnIndexOrThrow("valor"))
                inst.vencimento = sInsideUpParc.getLong(sInsideUpParc.getColumnIndexOrThrow("vencimento"))
                inst.pagamento = sInsideUpParc.getLong(sInsideUpParc.getColumnIndexOrThrow("pagamento"))
                inst.situacao = sInsideUpParc.getInt(sInsideUpParc.getColumnIndexOrThrow("situacao"))
                inst.firebaseId = sInsideUpParc.getString(sInsideUpParc.getColumnIndexOrThrow("backup_id"))
                pendentesUpdate.add(inst)
            } while (sInsideUpParc.moveToNext())
        }
        sInsideUpParc.close()

        // ── DELETE parcelas ───────────────────────────────────────────────────
        val q4 = "SELECT * FROM parcela WHERE need_update = 'excluir'"
        // Same shape as the update list, but for rows flagged 'excluir'.
        val sInsideDelParc = helper.readableDatabase.rawQuery(q4, null)
        val pendentesDeleteParc = mutableListOf<Installment>()
        if (sInsideDelParc.moveToFirst()) {
            do {
                val inst = Installment()
                inst.id = sInsideDelParc.getLong(sInsideDelParc.getColumnIndexOrThrow("_id"))
                inst.descricao = sInsideDelParc.getString(sInsideDelParc.getColumnIndexOrThrow("descricao"))
                inst.idDespesa = sInsideDelParc.getLong(sInsideDelParc.getColumnIndexOrThrow("id_despesa"))
                inst.valor = sInsideDelParc.getDouble(sInsideDelParc.getColumnIndexOrThrow("valor"))
                inst.vencimento = sInsideDelParc.getLong(sInsideDelParc.getColumnIndexOrThrow("vencimento"))
                inst.pagamento = sInsideDelParc.getLong(sInsideDelParc.getColumnIndexOrThrow("pagamento"))
                inst.situacao = sInsideDelParc.getInt(sInsideDelParc.getColumnIndexOrThrow("situacao"))
                inst.firebaseId = sInsideDelParc.getString(sInsideDelParc.getColumnIndexOrThrow("backup_id"))
                pendentesDeleteParc.add(inst)
            } while (sInsideDelParc.moveToNext())
        }
        sInsideDelParc.close()

        // ── DELETE despesas ───────────────────────────────────────────────────
        val q5 = "SELECT * FROM despesa WHERE need_update = 'excluir'"
        val sInsideDelDesp = helper.readableDatabase.rawQuery(q5, null)
        val pendentesDeleteDesp = mutableListOf<Expense>()
        if (sInsideDelDesp.moveToFirst()) {
            do {
                val exp = Expense()
                exp.id = sInsideDelDesp.getLong(sInsideDelDesp.getColumnIndexOrThrow("_id"))
                exp.descricao = sInsideDelDesp.getString(sInsideDelDesp.getColumnIndexOrThrow("descricao"))
                exp.valor = sInsideDelDesp.getDouble(sInsideDelDesp.getColumnIndexOrThrow("valor"))
                exp.vencimento = sInsideDelDesp.getLong(sInsideDelDesp.getColumnIndexOrThrow("vencimento"))
                exp.parcelas = sInsideDelDesp.getInt(sInsideDelDesp.getColumnIndexOrThrow("parcelas"))
                exp.permanente = sInsideDelDesp.getInt(sInsideDelDesp.getColumnIndexOrThrow("permanente"))
                exp.firebaseId = sInsideDelDesp.getString(sInsideDelDesp.getColumnIndexOrThrow("backup_id"))
                pendentesDeleteDesp.add(exp)
            } while (sInsideDelDesp.moveToNext())
        }
        sInsideDelDesp.close()

        // ── Define total de operações ─────────────────────────────────────────
        progressDone = 0
        // Reset here rather than in refresh, so a refresh during a sync leaves these counts alone.
        progressTotal = (pendentesInsert.size + pendentesInsertExp.size +
                pendentesUpdate.size + pendentesDeleteParc.size + pendentesDeleteDesp.size)
        syncCount.postValue(progressTotal)

        // ── Envia ao Firebase ─────────────────────────────────────────────────
        for (inst in pendentesInsert) {
            advanceProgress()
            try {
                var map = hashMapOf<String, Any?>(
                    "id"         to inst.id, "descricao"  to inst.descricao,
                    "despesa"    to inst.idDespesa, "valor"      to inst.valor,
                    "vencimento" to inst.vencimento, "pagamento"  to inst.pagamento,
                    "situacao"   to inst.situacao)
                // add lets Firestore choose the document id, and await suspends until the write
                // ends and returns the reference whose id is stored locally.
                var t = firebase.collection("Data").document(uid).collection("parcels").add(map)
                var r = t.await()
                // Runs only after a successful await; if add throws, this line is skipped, the
                // error is logged and the loop moves on, leaving the local row as it was read.
                database.markInstallmentSynced(uid, r.id, inst.id)
            } catch (e: Exception) { Log.e("TESTE", "Falha no firebase", e) }
        }

        for (exp in pendentesInsertExp) {
            advanceProgress()
            try {
                var map = hashMapOf<String, Any?>(
                    "id"          to exp.id, "descricao"  to exp.descricao,
                    "valor"       to exp.valor, "vencimento" to exp.vencimento,
                    "parcelas"    to exp.parcelas, "permanente"  to exp.permanente)
                var t = firebase.collection("Data").document(uid).collection("expenses").add(map)
                // Same pattern as the installment upload, but with documents going to the expenses
                // collection.
                database.markExpenseSynced(uid, t.await().id, exp.id)
            } catch (e: Exception) { Log.e("TESTE", "Falha no firebase", e) }
        }

        for (inst in pendentesUpdate) {
            advanceProgress()
            try {
                // The merge writes only pagamento and situacao and keeps the other fields of the
                // remote document.
                var map = hashMapOf<String, Any?>("pagamento" to inst.pagamento, "situacao" to inst.situacao)
                firebase.collection("Data").document(uid).collection("parcels")
                    .document(inst.firebaseId).set(map, SetOptions.merge()).await()
                // Passes the existing firebaseId, because an update keeps the same document id.
                database.markInstallmentSynced(uid, inst.firebaseId, inst.id)
            } catch (e: Exception) { Log.e("TESTE", "Falha no Firebase", e) }
        }

        for (inst in pendentesDeleteParc) {
            advanceProgress()
            try {
                firebase.collection("Data").document(uid).collection("parcels")
                    .document(inst.firebaseId).delete().await()
                // The local row is removed only after the remote delete succeeds, so a failure
                // leaves it flagged 'excluir' for the next run.
                database.openHelper.writableDatabase.delete("parcela", "_id = ?", arrayOf(inst.id.toString()))
            } catch (e: Exception) { Log.e("TESTE", "Falha no Firebase", e) }
        }

        // Expense deletions run after the installment deletions, following the order of these
        // loops.
        for (exp in pendentesDeleteDesp) {
            advanceProgress()
            try {
                firebase.collection("Data").document(uid).collection("expenses")
                    .document(exp.firebaseId).delete().await()
                database.openHelper.writableDatabase.delete("despesa", "_id = ?", arrayOf(exp.id.toString()))
            } catch (e: Exception) { Log.e("TESTE", "Falha no Firebase", e) }
        }

        // The helper is shared with refresh and the account jobs, so the database stays open.
        // Posted after every loop finishes, even if some items failed.
        syncing.postValue(false)
    }
}
