// Stands in for the ads-adservices-java futures wrapper (TopicsManagerFutures' implementation) that holds the TopicsManager its coroutine calls.
package app.data;

import androidx.privacysandbox.ads.adservices.topics.TopicsManager;

public final class b_2 {
    public final TopicsManager a;

    public b_2(TopicsManager a) {
        this.a = a;
    }
}
