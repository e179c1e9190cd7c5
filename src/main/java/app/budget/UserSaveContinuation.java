/*
 * Continuation object for BudgetViewModel.syncAll. invokeSuspend stores the resumed value, sets
 * the label's sign bit, then calls syncAll with itself, so syncAll receives this same object back
 * with its label. The remaining public fields are slots syncAll can use to keep values across
 * suspensions.
 */
package app.budget;

import app.model.Expense;

import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserSaveContinuation extends ContinuationImpl {
    public final BudgetViewModel host;
    public Expense writer;
    public FirebaseFirestore firestore;
    public String documentId;
    public Object user;
    public Object session;
    public Object authToken;
    public Object userData;
    public BudgetViewModel state;
    public Object callback;
    public Object suspendResult;
    public int label;

    public UserSaveContinuation(BudgetViewModel host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.host.syncAll(this);
    }
}
