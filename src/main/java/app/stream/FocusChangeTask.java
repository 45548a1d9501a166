/*
 * Runnable that does one of three kinds of deferred work, chosen by kind. Kind 0 only null-checks
 * a FontTarget. Kind 1 applies an AudioManager focus change to an AudioFocusController. Any other
 * kind reports a system UI visibility change over a channel as "SystemChrome.systemUIChange". The
 * constructor stores target and value unchanged, and run branches on kind; target must be the type
 * that kind expects, or the cast throws ClassCastException.
 */
package app.stream;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.view.View;

import app.bridge.ChannelHolder;

import app.channel.ChannelInvoker;

import app.common.DataRecord;
import app.common.FontTarget;

import app.media.AudioAttrs;

import app.player.AudioFocusController;
import app.player.FocusListener;

import com.google.android.gms.internal.measurement.i2_2;

import java.util.Arrays;

public final class FocusChangeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public FocusChangeTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 are named cases; every other kind value takes the default branch, so the
        // target must then be the system UI type.
        switch (this.kind) {
            case 0:
                ((FontTarget) this.target).getClass();
                return;
            case 1:
                AudioFocusController controller = ((FocusListener) this.target).controller;
                int focusChange = this.value;
                boolean typeMatches = false;
                controller.getClass();
                // Both transient losses go to the lower block. Of the rest, LOSS and GAIN are
                // handled here, and any other value is only logged with no state change.
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                        if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            i2_2.A("Unknown focus change type: ", focusChange, "AudioFocusManager");
                            return;
                        }
                        // On GAIN the focus state is set to 2 before command 1 is executed.
                        controller.setFocusState(2);
                        controller.executeCommand(1);
                        return;
                    }
                    // On a permanent loss, command -1 is executed first, then focus is abandoned,
                    // and the state becomes 1 last.
                    controller.executeCommand(-1);
                    controller.abandonFocus();
                    controller.setFocusState(1);
                    return;
                }
                // Only CAN_DUCK enters this branch. It sets state 4 and sends no command, unless
                // the content type is CONTENT_TYPE_SPEECH, in which case it is handled like
                // LOSS_TRANSIENT.
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    AudioAttrs attributes = controller.attributes;
                    // Null attributes count as not speech, so CAN_DUCK then goes to state 4.
                    if (attributes != null && attributes.contentType == AudioAttributes.CONTENT_TYPE_SPEECH) {
                        typeMatches = true;
                    }
                    if (!typeMatches) {
                        controller.setFocusState(4);
                        return;
                    }
                }
                // LOSS_TRANSIENT, and CAN_DUCK for speech, execute command 0 before setting state
                // 3.
                controller.executeCommand(0);
                controller.setFocusState(3);
                return;
            default:
                DataRecord record = ((io.flutter.plugin.platform.e) this.target).b;
                // Sends TRUE when SYSTEM_UI_FLAG_FULLSCREEN is clear in the visibility bits and
                // FALSE when it is set. For example, value 0 sends TRUE and value 4 sends FALSE.
                if ((this.value & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    ((ChannelInvoker) ((ChannelHolder) record.payload).channel)
                            .invoke("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                } else {
                    ((ChannelInvoker) ((ChannelHolder) record.payload).channel)
                            .invoke("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                }
                return;
        }
    }
}
