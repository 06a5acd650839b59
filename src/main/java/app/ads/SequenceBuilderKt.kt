@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)

package app.ads

import kotlin.BuilderInference
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.SinceKotlin
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.internal.InlineOnly

private const val STATE_NOT_READY: Int = 0
private const val STATE_MANY_NOT_READY: Int = 1
private const val STATE_MANY_READY: Int = 2
private const val STATE_READY: Int = 3
private const val STATE_DONE: Int = 4
private const val STATE_FAILED: Int = 5

@Deprecated(message = "Use 'iterator { }' function instead.", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("iterator(builderAction)"))
@SinceKotlin("1.3")
@InlineOnly
private inline fun <T> buildIteratorInline(@BuilderInference noinline builderAction: suspend YieldScope<T>.() -> Unit): Iterator<T> =
    iterator(builderAction)

@Deprecated(message = "Use 'sequence { }' function instead.", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("sequence(builderAction)"))
@SinceKotlin("1.3")
@InlineOnly
private inline fun <T> buildSequenceInline(@BuilderInference noinline builderAction: suspend YieldScope<T>.() -> Unit): LazySequence<T> =
    object : LazySequence<T> {
        override fun iterator(): Iterator<T> = app.ads.iterator(builderAction)
    }

@SinceKotlin("1.3")
fun <T> iterator(@BuilderInference block: suspend YieldScope<T>.() -> Unit): Iterator<T> {
    val iterator = YieldingIterator<T>()
    // The iterator is both the receiver of the block and the completion of the coroutine
    iterator.setNextStep(block.createCoroutineUnintercepted(iterator, iterator))
    return iterator
}

@SinceKotlin("1.3")
fun <T> sequence(@BuilderInference block: suspend YieldScope<T>.() -> Unit): LazySequence<T> =
    object : LazySequence<T> {
        override fun iterator(): Iterator<T> = app.ads.iterator(block)
    }

@Deprecated(message = "Use SequenceScope class instead.", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("SequenceScope<T>"))
typealias SequenceBuilder<T> = YieldScope<T>

/** Iterator driven by a builder block: runs the block up to its next yield on each hasNext. */
class YieldingIterator<T> : YieldScope<T>(), Iterator<T>, kotlin.coroutines.Continuation<Unit> {
    private var state = STATE_NOT_READY
    private var nextValue: T? = null
    private var nextIterator: Iterator<T>? = null
    private var nextStep: kotlin.coroutines.Continuation<Unit>? = null

    fun setNextStep(step: kotlin.coroutines.Continuation<Unit>) {
        nextStep = step
    }

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                STATE_NOT_READY -> {}
                STATE_MANY_NOT_READY ->
                    if (nextIterator!!.hasNext()) {
                        state = STATE_MANY_READY
                        return true
                    } else {
                        nextIterator = null
                    }
                STATE_DONE -> return false
                STATE_READY, STATE_MANY_READY -> return true
                else -> throw IllegalStateException("Iterator has failed.")
            }
            state = STATE_FAILED
            val step = nextStep!!
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): T {
        when (state) {
            STATE_NOT_READY, STATE_MANY_NOT_READY -> return nextNotReady()
            STATE_MANY_READY -> {
                state = STATE_MANY_NOT_READY
                return nextIterator!!.next()
            }
            STATE_READY -> {
                state = STATE_NOT_READY
                @Suppress("UNCHECKED_CAST")
                val result = nextValue as T
                nextValue = null
                return result
            }
            else -> throw IllegalStateException("Iterator has failed.")
        }
    }

    private fun nextNotReady(): T {
        if (!hasNext()) throw NoSuchElementException() else return next()
    }

    override suspend fun yield(value: T) {
        nextValue = value
        state = STATE_READY
        return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
    }

    override suspend fun yieldAll(iterator: Iterator<T>) {
        if (!iterator.hasNext()) return
        nextIterator = iterator
        state = STATE_MANY_READY
        return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = STATE_DONE
    }

    override val context: kotlin.coroutines.CoroutineContext
        get() = kotlin.coroutines.EmptyCoroutineContext
}
