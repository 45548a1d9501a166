package unnamed

import database.ChannelError

object ErrorResults {
    /** A failed result holding a ChannelError. */
    fun <T> errorResult(details: String?, code: String, message: String): Result<T> =
        Result.failure(ChannelError(details, code, message))
}
