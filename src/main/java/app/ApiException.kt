package app

/** An API call that answered with an error code (or could not be made). */
class ApiException(val code: Int, val msg: String?) : Exception(msg)
