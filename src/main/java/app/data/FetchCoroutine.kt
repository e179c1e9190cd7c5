/*
 * Suspending helper that passes a GetTopicsRequest to getTopics on the receiver's a and returns
 * its result.
 */
package app.data

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

internal suspend fun b_2.fetch(request: GetTopicsRequest) = a.getTopics(request)
