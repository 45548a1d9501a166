/*
 * Turns one reply from a message channel into a single outcome, which it hands to i2_2 together
 * with the stored callback. onMessage branches on caseIndex, yet every branch, 0 through 12 and
 * the else case, runs the same three-way test. A reply that is not a list becomes a connection
 * failure naming channelName. A list of at most one element passes EmptyValue.INSTANCE to i2_2.z,
 * and a longer list is unpacked into a ChannelError failure passed to i2_2.y. Between calls the
 * class keeps only its three constructor values.
 */
package database

import callbacks.ReplyCallback
import com.google.android.gms.internal.measurement.i2_2
import errors.ConnectionErrors
import messaging.MessageHandler
import results.Results
import values.EmptyValue

/**
 * Holds the callback that receives the outcome, the channel name used in the connection failure,
 * and the caseIndex that picks the when branch; all three are fixed at construction.
 */
class ChannelMessageHandler(
        val callback: ReplyCallback,
        val channelName: String,
        val caseIndex: Int
) : MessageHandler {
    // A list reply of more than one element carries an error as [code, message, details];
    // a shorter list means success, and anything else means the channel could not be reached.
    override fun onMessage(message: Any?) {
        // The same EmptyValue.INSTANCE is handed on for every success reply, so the success path
        // carries no data from the message, even when the list holds one element.
        val nullOrEmpty = EmptyValue.INSTANCE
        // Any caseIndex outside 0 to 12, including a negative one, falls to the else branch, which
        // behaves like the numbered ones.
        when (caseIndex) {
            // A null message fails the List<*> check, so it is reported as a connection failure
            // for channelName, as is a String or Map reply; an empty list and a one-element list
            // such as listOf(null) both take the success path.
            0 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                // The code and message slots are cast to non-null String, so a null or non-String
                // entry throws here instead of producing a failure result for the callback.
                var msg = message[1] as String
                // Only the details slot may be null; for example listOf("E1", "bad", null) yields
                // code "E1", msg "bad" and details null.
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            // This branch, like those for 0 and 2 through 12, reads the same three slots in the
            // same order, so a change to the reply layout has to be made in each branch and in the
            // else case.
            1 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            2 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            3 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            4 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            5 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            6 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            7 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            8 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            9 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            10 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            11 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            12 -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
            else -> { if (message !is List<*>){ i2_2.y(Results.failure(ConnectionErrors.create(channelName)), callback) } else if (message.size <= 1){ i2_2.z(nullOrEmpty, callback) } else { val code = message[0] as String
                var msg = message[1] as String
                // ChannelError is built with details first, then code, then message, which differs
                // from the order the slots arrive in the reply, so keep the arguments in this
                // order when editing.
                var details = message[2] as String?
                i2_2.y(Results.failure(ChannelError(details, code, msg)), callback) }
            }
        }
    }
}
