package errors

import database.ChannelError

object ConnectionErrors {
    /** The error for a channel whose reply could not be had. */
    @JvmStatic
    fun create(channelName: String): ChannelError =
        ChannelError("", "channel-error", "Unable to establish connection on channel: '$channelName'.")
}
