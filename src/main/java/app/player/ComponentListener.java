package app.player;

import app.video.VideoListener;

/** Listens to the player's components on behalf of the player. */
public final class ComponentListener implements VideoListener {
    public final PlayerCore player;

    public ComponentListener(PlayerCore player) {
        this.player = player;
    }
}
