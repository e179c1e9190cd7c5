// Stand-in for Firestore's index backfiller.
package indexing;

public final class Backfiller {
    public final lambdas.LazySupplier indexStore;
    public final lambdas.LazySupplier localDocuments;
    public final int maxDocumentsToProcess;

    public Backfiller(lambdas.LazySupplier indexStore, lambdas.LazySupplier localDocuments, int maxDocumentsToProcess) {
        this.indexStore = indexStore;
        this.localDocuments = localDocuments;
        this.maxDocumentsToProcess = maxDocumentsToProcess;
    }
}
