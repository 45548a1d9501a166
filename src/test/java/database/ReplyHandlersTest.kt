/*
 * Checks how the two reply handlers turn a raw channel reply into a result. Each helper builds a
 * handler whose callback stores the result in a local, sends one reply, and unwraps the stored
 * result with !!, so a handler that never calls back fails the test with a NullPointerException.
 */
package database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.Results
import values.EmptyValue

@RunWith(RobolectricTestRunner::class)
class ReplyHandlersTest {
    private fun channelReply(reply: Any?): Results {
        var got: Results? = null
        // The channel name given here is quoted in the expected "channel-error" message, so the
        // two must change together.
        ChannelMessageHandler({ got = it }, "app.Api.ping", 3).onMessage(reply)
        return got!!
    }

    private fun pigeonReply(index: Int, reply: Any?): Result<Any?> {
        var got: Result<Any?>? = null
        PigeonMessageHandler({ got = it }, "app.Api.get", index).reply(reply)
        return got!!
    }

    @Test
    fun channelHandlerGivesFailureEmptySuccessOrChannelError() {
        // A reply that is not a list, whether null or a string, counts as an unreachable channel.
        for (unreachable in listOf(null, "text")) {
            val error = channelReply(unreachable).error as ChannelError
            assertEquals("channel-error", error.code)
            assertEquals("Unable to establish connection on channel: 'app.Api.ping'.", error.message)
        }
        assertSame(EmptyValue.INSTANCE, channelReply(listOf("ignored")).value)
        // A three-entry list reads as code, message and details, and gives an error even when
        // details is null.
        val error = channelReply(listOf("E1", "boom", null)).error as ChannelError
        assertEquals(listOf(null, "E1", "boom"), listOf(error.details, error.code, error.message))
    }

    @Test
    fun pigeonHandlerDecodesTypedResultsAndNullErrors() {
        assertEquals("channel-error", (pigeonReply(0, null).exceptionOrNull() as ChannelError).code)
        // Index 5 yields Unit for a one-entry list, and index 12 passes a null entry through.
        assertEquals(Unit, pigeonReply(5, listOf("x")).getOrThrow())
        val error = pigeonReply(7, listOf("E2", "bad", "why")).exceptionOrNull() as ChannelError
        assertEquals(listOf("why", "E2", "bad"), listOf(error.details, error.code, error.message))
        assertEquals("name", pigeonReply(12, listOf("name")).getOrThrow())
        assertNull(pigeonReply(12, listOf(null)).getOrThrow())
        assertEquals(true, pigeonReply(16, listOf(true)).getOrThrow())
        assertEquals(listOf("a", "b"), pigeonReply(20, listOf(listOf("a", "b"))).getOrThrow())
        // Indexes 16 and 20 reject a null entry with "null-error" instead of returning null.
        for (index in listOf(16, 20)) {
            val nullError = pigeonReply(index, listOf(null)).exceptionOrNull() as ChannelError
            assertEquals("null-error", nullError.code)
            assertEquals("Flutter api returned null value for non-null return value.", nullError.message)
        }
    }
}
