package example

import callbacks.ReplyCallback
import database.ChannelError
import database.ChannelMessageHandler
import database.PigeonMessageHandler

/** Builds the reply handlers as a caller would, feeds each a reply and prints what it gives back. */
fun main() {
    val callback = ReplyCallback { result ->
        val error = result.error as ChannelError?
        println(if (error == null) "success: ${result.value.javaClass.simpleName}" else "failure: ${error.code}: ${error.message}")
    }
    ChannelMessageHandler(callback, "app.Api.ping", 0).onMessage(listOf(null))
    ChannelMessageHandler(callback, "app.Api.ping", 0).onMessage(listOf("E1", "boom", null))
    ChannelMessageHandler(callback, "app.Api.ping", 0).onMessage(null)
    PigeonMessageHandler({ println("name: $it") }, "app.Api.getName", 12).reply(listOf("Ada"))
    PigeonMessageHandler({ println("ready: $it") }, "app.Api.isReady", 16).reply(listOf(null))
}
