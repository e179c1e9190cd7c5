/*
 * Adapts the platform TopicsManager callback API to a suspend call and converts the result into
 * the androidx Topics types. fetchTopics first turns the androidx request into a platform request
 * via buildRequest. It then suspends until the outcome receiver completes the continuation.
 * Finally it maps each platform topic to a TopicInfo with the same taxonomy version, model version
 * and ID. Both methods are open, so a subclass can change how the platform request is built.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as TopicsResult
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicInfo

import callbacks.ContinuationOutcomeReceiver

import executors.ExecutorWrapper

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches topics from a [TopicsManager].
 */
abstract class TopicsFetcher (val mTopicsManager: TopicsManager) {
    /**
     * Fetches topics from the TopicsManager.
     *
     * @param request A [TopicsRequest].
     * @return a [TopicsResult] with the topics.
     */
    open suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val getTopicsRequest = buildRequest(request)
        // The coroutine resumes when the receiver wrapping cont completes it, and a failure it
        // reports surfaces here instead of a response.
        return suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            mTopicsManager.getTopics(
                getTopicsRequest,
                ExecutorWrapper(1),
                ContinuationOutcomeReceiver<GetTopicsResponse>(cont)
            )
        }.let { response ->
            TopicsResult(response.topics.map { topic ->
                TopicInfo(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId
                )
            })
        }
    }

    /**
     * Copies only the SDK name from the androidx request into the platform builder.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
}
