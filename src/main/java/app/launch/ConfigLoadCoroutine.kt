/*
 * Suspending helper that returns whatever getMeasurementApiStatus on the receiver's a reports.
 */
package app.launch

internal suspend fun d_2.loadConfig() = a.getMeasurementApiStatus()
