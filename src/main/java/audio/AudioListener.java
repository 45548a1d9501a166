package audio;

/** The caller's listener of audio renderer events. */
public interface AudioListener {
    void onAudioSinkError(Exception error);
}
