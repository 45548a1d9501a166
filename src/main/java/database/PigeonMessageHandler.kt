/*
 * Turns each raw reply from a message channel into a Kotlin Result and passes it to the callback
 * given at construction. The constant index picks one branch of reply. Indices 12, 16 and 20 read
 * a typed value from the first list element. Every other index, including any value outside 0 to
 * 28, reports success with Unit. In every branch a list of more than one element becomes a
 * ChannelError failure, and a non-list reply becomes the failure that
 * channels.ChannelFailures.create builds from channelName. The class holds only the three vals, so
 * each reply call is handled independently of earlier ones.
 */
package database

// Handles a channel reply: a list with more than one element carries an error
// (code, message, details), otherwise the first element is the result.
class PigeonMessageHandler(
    val callback: (Result<Any?>) -> Unit, val channelName: String, val index: Int
) : messaging.MessageReply {
    /**
     * Called with the decoded reply. The branch is fixed by the constructor's index, so one
     * handler instance always parses replies the same way. On each path that completes, callback
     * is invoked exactly once and synchronously, before reply returns.
     */
    override fun reply(message: Any?) {
        // Branches 0 to 28 and else mostly repeat one body. A change to the error or non-list
        // handling must be made in every branch to keep them consistent.
        when (index) {
            0 -> {
                // Only a List gets past this check. A null reply, or any other type such as a bare
                // value, goes to the non-list failure below.
                if (message is List<*>) {
                    // Only the size decides the outcome, not the content: more than one element
                    // means error, while an empty or one-element list means success. For example,
                    // listOf("E1", "bad input", null) has size 3 and becomes a failure.
                    if (message.size > 1) {
                        // Code and message are cast as non-null strings. Details at position 2 may
                        // be null.
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        // Position 2 is read for every error reply, so an error list is expected
                        // to hold code, message and details in that order.
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        // ChannelError is built positionally with details first, then code, then
                        // message. The example above therefore yields ChannelError(null, "E1",
                        // "bad input") wrapped in Result.failure.
                        callback(Result.failure(error))
                    } else {
                        // A one-element or empty list gives Result.success(Unit). The element's
                        // value is never read for this index.
                        callback(Result.success(Unit))
                    }
                } else {
                    // Reached for a null reply or any non-list. The handler's channelName is the
                    // only input to this failure; the reply itself is not examined.
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 1 has the same shape as index 0: an error list, a Unit success, or a non-list
            // failure.
            1 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        // A reply of listOf(null) lands here. Its size 1 is not greater than 1, so
                        // the result is success with Unit.
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 2 discards any success payload. Only whether the list is short matters.
            2 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        // Even a one-element list holding an error-like string, such as
                        // listOf("E1"), counts as success here, because only the size is checked.
                        callback(Result.success(Unit))
                    }
                } else {
                    // For example, a reply of plain "ok" instead of listOf("ok") takes this path
                    // and fails.
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Indices 3 through 11 share this body. Their success result is Result.success(Unit)
            // for any list of up to one element.
            3 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        // The callback receives the error inside Result.failure, so callers see it
                        // through exceptionOrNull or getOrElse rather than as a thrown exception.
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            4 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        // An empty list, listOf(), also reaches this success, since its size 0 is
                        // not greater than 1.
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            5 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    // The failure is created from this handler's channelName alone, so two
                    // handlers with different names report different failures for the same bad
                    // reply.
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            6 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            7 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            8 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            9 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        // Error lists for every index build the same ChannelError from the same
                        // three positions. The index is not recorded in the error.
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 10 succeeds with Unit, like the indices before it apart from none; the first
            // data-carrying branch is 12.
            10 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            11 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 12 is the only branch whose success value is a nullable String.
            12 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        // The first element may be null and passes through as
                        // Result.success(null). A reply of listOf("abc") gives
                        // Result.success("abc"). The element must be a String or null for the cast
                        // to hold.
                        var output: String? = message[0] as String?
                        callback(Result.success(output))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 13 returns to the Unit shape. Only 12, 16 and 20 produce data.
            13 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 14 ignores the single element of a success reply, just as index 13 does.
            14 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            15 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 16 expects a non-null Boolean in the first element.
            16 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        // A null first element, as in listOf(null) or a list whose first element
                        // is null, is not treated as success. Instead the callback gets the result
                        // of unnamed.ErrorResults.errorResult, called with "", "null-error" and a
                        // message about a null return value.
                        if (message[0] == null) {
                            callback(unnamed.ErrorResults.errorResult("", "null-error", "Flutter api returned null value for non-null return value."))
                        } else {
                            // A reply of listOf(true) gives Result.success(true). The element must
                            // be a Boolean for the cast to hold.
                            var output = message[0] as Boolean
                            callback(Result.success(output))
                        }
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Indices 17, 18, 19 and 21 to 28 all succeed with Unit.
            17 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 18 reads no value from a success reply, so no cast can fail on that path.
            18 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            19 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 20 expects a non-null List<String> in the first element.
            20 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        // This uses the same null guard as index 16: listOf(null) yields the
                        // "null-error" result rather than an empty list.
                        if (message[0] == null) {
                            callback(unnamed.ErrorResults.errorResult("", "null-error", "Flutter api returned null value for non-null return value."))
                        } else {
                            // The cast to List<String> checks at runtime only that the value is a
                            // List. Element types are not verified here because of type erasure,
                            // so a caller reading the strings relies on the reply actually holding
                            // strings.
                            var output = message[0] as List<String>
                            callback(Result.success(output))
                        }
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            21 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            22 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 23 follows the Unit shape. Any value the reply carries is dropped.
            23 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            24 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            25 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            26 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 27 is handled exactly like index 26. Only the index chosen at construction
            // separates them.
            27 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            // Index 28 is the last listed index. Higher values fall through to else.
            28 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }

            else -> {
                // Any index not matched above, such as 29 or -1, arrives here and is parsed like
                // the Unit branches: an error list, a Unit success, or a non-list failure.
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code: String = message[0] as String
                        val errorMessage: String = message[1] as String
                        val details: String? = message[2] as String?
                        val error = ChannelError(details, code, errorMessage)
                        callback(Result.failure(error))
                    } else {
                        // No value is read from the list, so an unmatched index never returns data
                        // even if the reply carries some.
                        callback(Result.success(Unit))
                    }
                } else {
                    callback(Result.failure(channels.ChannelFailures.create(channelName)))
                }
            }
        }
    }
}
