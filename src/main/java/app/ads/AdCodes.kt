package app.ads

/**
 * Reward-video slot of a red-packet type (0 red packets, 1 cash, 2 new-user cash).
 */
object AdCodes {
    @JvmStatic
    fun getAdCode(redPkgType: Int): String = StringDecoder.decode("")
}
