@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
        override fun iterator(): Iterator<T> = zyzl.iterator(builderAction)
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
        override fun iterator(): Iterator<T> = zyzl.iterator(block)
    }

@Deprecated(message = "Use SequenceScope class instead.", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("SequenceScope<T>"))
typealias SequenceBuilder<T> = YieldScope<T>
