/*
 * Runs f on every element concurrently and returns results in input order; one failure cancels the
 * rest and is rethrown.
 */
package uk.co.ralvavio.nbrownapp.utils

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <A, B> Iterable<A>.parallelMap(
    f: suspend (A) -> B
): List<B> = coroutineScope { map { async { f(it) } }.awaitAll() }
