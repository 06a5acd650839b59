package app.ads

/** Envelope of an API answer: code 0 = success, with the payload in [data]. */
data class DataSource<T>(val code: Int, val data: T?, val msg: String?)
