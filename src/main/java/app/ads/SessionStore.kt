package app.ads

/** The session of the signed-in account. */
object SessionStore {
    fun clear() {
        AccountManager.clear()
    }
}
