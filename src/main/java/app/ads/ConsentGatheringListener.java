/*
 * Adapts the consent-gathered callback to the app's completion listener: once gathering ends, with
 * or without a form error, it calls onConsentGatheringComplete and ignores the error.
 */
package app.ads;

public final class ConsentGatheringListener implements consent.ConsentGatheredListener {
    public final ConsentGatheringCompleteListener listener;

    public ConsentGatheringListener(ConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        this.listener = onConsentGatheringCompleteListener;
    }

    public final void onConsentGathered(consent.FormError formError) {
        ConsentGatheringCompleteListener onConsentGatheringCompleteListener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        onConsentGatheringCompleteListener.onConsentGatheringComplete();
    }
}
