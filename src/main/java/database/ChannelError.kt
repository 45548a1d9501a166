package database

/** An error that a channel reply carries: its code, its message and optional details. */
class ChannelError(val details: String?, val code: String, override val message: String) : Throwable(message)
