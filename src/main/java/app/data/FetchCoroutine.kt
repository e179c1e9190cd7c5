package app.data

/**
 * Suspends on a.b with the request and returns its result.
 */
internal suspend fun b_2.fetch(request: u0.a_2) = a.b(request)
