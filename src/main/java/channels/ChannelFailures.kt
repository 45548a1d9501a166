/*
 * Delegates to ConnectionErrors.create, giving the channel-error ChannelError that names the
 * channel.
 */
package channels

import database.ChannelError
import errors.ConnectionErrors

object ChannelFailures {
    fun create(channelName: String): ChannelError = ConnectionErrors.create(channelName)
}
