package app.player;

/** The caller's player, which carries out the focus controller's commands. */
public interface PlayerControl {
    void executePlayerCommand(int command);
}
