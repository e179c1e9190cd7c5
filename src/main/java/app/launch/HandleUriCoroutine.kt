/*
 * Suspending helper that registers a trigger for the given Uri through the receiver's a and
 * returns the result.
 */
package app.launch

import android.net.Uri

internal suspend fun d_2.handleUri(uri: Uri) = a.registerTrigger(uri)
