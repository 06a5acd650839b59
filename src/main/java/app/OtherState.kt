package app

/** States of a request besides start, value, error and complete. */
enum class OtherState {
    EMPTY, NET_ERROR, SERVER_ERROR, TOKEN_ERROR
}
