/*
 * Wraps the system AudioManager for one player: records the focus state it is told, forwards
 * commands to the player, and gives focus back through one shared listener.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;

import app.media.AudioAttrs;

/** Tracks the audio focus state and passes commands to the player it controls. */
public final class AudioFocusController {
    public final AudioManager audioManager;
    public final PlayerControl player;
    /**
     * Created once per controller, so abandonFocus always passes the same listener instance to the
     * AudioManager.
     */
    public final FocusListener listener = new FocusListener(this);
    public AudioAttrs attributes;
    public int focusState;

    public AudioFocusController(Context context, PlayerControl player) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.player = player;
    }

    public void setFocusState(int state) {
        focusState = state;
    }

    public void executeCommand(int command) {
        player.executePlayerCommand(command);
    }

    /** Gives audio focus back. */
    public void abandonFocus() {
        audioManager.abandonAudioFocus(listener);
    }
}
