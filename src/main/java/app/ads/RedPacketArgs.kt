package app.ads

/**
 * The first two arguments of CommonRedPacketLoadingDialog.newInstance: the red-packet type
 * (0 red packets, 1 cash, 2 new-user cash) and the big-reward style.
 */
object RedPacketArgs {
    @JvmStatic
    fun typeOf(type: Int): Int = type

    @JvmStatic
    fun styleOf(style: Int): Boolean = style == 1

    @JvmStatic
    fun defaultType(): Int = 0
}
