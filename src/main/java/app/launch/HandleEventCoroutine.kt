/*
 * Suspending helper that registers a source from a launch-point Uri and its InputEvent through the
 * receiver's a.
 */
package app.launch

import android.net.Uri
import android.view.InputEvent

internal suspend fun d_2.handleEvent(externalLaunchPointUri: Uri, event: InputEvent) =
    a.registerSource(externalLaunchPointUri, event)
