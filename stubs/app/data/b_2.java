// Stands in for ads-adservices-java 1.0.0-beta05's TopicsManagerFutures implementation: the served TopicsManagerFutures$Api33Ext4JavaImpl is package-private and keeps its TopicsManager (mTopicsManager) private, which FetchCoroutine reads as a.
package app.data;

import androidx.privacysandbox.ads.adservices.topics.TopicsManager;

public final class b_2 {
    public final TopicsManager a;

    public b_2(TopicsManager a) {
        this.a = a;
    }
}
