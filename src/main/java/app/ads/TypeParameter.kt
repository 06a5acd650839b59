package app.ads

import kotlin.SinceKotlin

@SinceKotlin("1.1")
interface TypeParameter : Classifier {
    val name: String

    val upperBounds: List<TypeInfo>

    val variance: Variance

    val isReified: Boolean
}
