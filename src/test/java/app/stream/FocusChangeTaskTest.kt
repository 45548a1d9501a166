/*
 * Robolectric tests for FocusChangeTask, whose third argument picks the target. Kind 1 passes
 * audio focus changes to AudioFocusController's listener, and kind 2 passes system UI values to a
 * plugin that sends them over a channel.
 */
package app.stream

import app.bridge.ChannelHolder
import app.channel.ChannelInvoker
import app.common.DataRecord
import app.media.AudioAttrs
import app.player.AudioFocusController
import io.flutter.plugin.platform.e
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FocusChangeTaskTest {
    @Test
    fun focusChangesDriveControllerAndPlayer() {
        val got = mutableListOf<Int>()
        val c = AudioFocusController(RuntimeEnvironment.getApplication()) { got += it }
        val am = Shadows.shadowOf(c.audioManager)
        fun change(v: Int): List<Int> {
            got.clear()
            FocusChangeTask(c.listener, v, 1).run()
            return listOf(c.focusState) + got
        }
        // Gain sets state 2 and tells the player 1; -1 sets state 1, tells -1 and abandons focus;
        // -2 sets state 3 and tells 0. -3 sets state 4 without telling the player unless
        // contentType is 1, in which case it acts like -2.
        assertEquals(listOf(2, 1), change(1))
        assertNull(am.lastAbandonedAudioFocusListener)
        assertEquals(listOf(1, -1), change(-1))
        assertSame(c.listener, am.lastAbandonedAudioFocusListener)
        assertEquals(listOf(3, 0), change(-2))
        assertEquals(listOf(4), change(-3))
        c.attributes = AudioAttrs().apply { contentType = 2 }
        assertEquals(listOf(4), change(-3))
        c.attributes!!.contentType = 1
        // An unknown value, 5, keeps the state, tells nothing and logs one line.
        assertEquals(listOf(listOf(3, 0), listOf(3)), listOf(change(-3), change(5)))
        assertEquals("Unknown focus change type: 5", ShadowLog.getLogsForTag("AudioFocusManager").single().msg)
    }

    @Test
    fun systemUiChangeReachesChannelHandler() {
        val got = mutableListOf<Any?>()
        val h = ChannelHolder().apply { channel = ChannelInvoker { m, a, _ -> got.add(m); got.add(a) } }
        val plugin = e().apply { b = DataRecord().apply { payload = h } }
        // The value sent is true when bit 4 is clear, as in 0 and 3, and false when it is set, as
        // in 4 and 0xfc.
        for (v in listOf(0, 4, 3, 0xfc)) FocusChangeTask(plugin, v, 2).run()
        val m = "SystemChrome.systemUIChange"
        assertEquals(listOf(m, listOf(true), m, listOf(false), m, listOf(true), m, listOf(false)), got)
    }
}
