package app.ads

/** Inflates a view binding: (inflater, parent, attachToParent) -> binding. */
interface ViewBindingInflater<A, B, C, R> : (A, B, C) -> R
