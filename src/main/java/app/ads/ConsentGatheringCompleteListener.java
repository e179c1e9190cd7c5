package app.ads;

/**
 * Told once consent gathering has ended, whether or not it failed.
 */
public interface ConsentGatheringCompleteListener {
    void onConsentGatheringComplete();
}
