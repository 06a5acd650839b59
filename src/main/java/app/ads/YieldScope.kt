package app.ads

import kotlin.coroutines.RestrictsSuspension

/** Receiver of the iterator { } / sequence { } builder blocks: yields values to the iterator. */
@RestrictsSuspension
abstract class YieldScope<in T> {
    abstract suspend fun yield(value: T)

    abstract suspend fun yieldAll(iterator: Iterator<T>)
}
