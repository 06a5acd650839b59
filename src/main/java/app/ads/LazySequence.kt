package app.ads

/** A sequence whose values are produced when iterated. */
interface LazySequence<out T> {
    operator fun iterator(): Iterator<T>
}
