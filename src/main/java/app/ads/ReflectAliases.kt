package app.ads

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KVariance

/** The Kotlin standard library types that TypeParameter and ItemList name under other names. */
typealias Classifier = KClassifier
typealias TypeInfo = KType
typealias Variance = KVariance
typealias Item = MatchGroup
