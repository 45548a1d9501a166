package app.player;

import android.media.AudioManager;

import app.stream.FocusChangeTask;

/** Hears audio focus changes and hands each to its controller. */
public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController controller;

    public FocusListener(AudioFocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        new FocusChangeTask(this, focusChange, 1).run();
    }
}
