/*
 * Binding, audio focus and metadata jobs, run under Robolectric.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.*;
import android.os.*;
import com.llfbandit.record.record.AudioInterruption;
import java.io.File;
import java.nio.*;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndRecordingTest {
    /**
     * Filled by the listener lambdas in each test, so that calls can be checked in the order they
     * happen.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void bindConnectsDisconnectsAndRefuses() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName cn = new ComponentName(app, "S");
        Binder b = new Binder();
        ConnectionPolicy p = new ConnectionPolicy("a.BIND", app.getPackageName());
        // The intent resolved from the policy is mapped to component cn and binder b, so
        // bindService connects to them once the main looper runs.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(p.resolve(app), cn, b);
        Handler h = new Handler(Looper.getMainLooper());
        BoundServiceConnection c = new BoundServiceConnection(new BindingContext(app, h, 9000), p);
        c.connections.put("k", new ServiceConnection() {
            public void onServiceConnected(ComponentName n, IBinder i) { got.add(n); got.add(i); }
            public void onServiceDisconnected(ComponentName n) { got.add("off"); }
        });
        // After bind, h holds a message whose what is 1 and whose object is the policy; running
        // the looper delivers the connection to each stored ServiceConnection and removes that
        // message.
        c.bind("t", h::post);
        assertTrue(h.hasMessages(1, p));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(cn, b), got);
        // connectionState is 1 after a connection and 2 after a binding dies or a bind is refused.
        assertEquals(1, c.connectionState);
        assertFalse(h.hasMessages(1, p));
        // A dead binding clears the binder and reports onServiceDisconnected to the stored
        // connections.
        c.onBindingDied(cn);
        assertNull(c.binder);
        assertEquals("off", got.get(2));
        assertEquals(2, c.connectionState);
        ConnectionPolicy q = new ConnectionPolicy("a.NO", app.getPackageName());
        // Making the action unbindable makes the bind fail, so d ends in state 2 and is unbound
        // right away.
        shadowOf(app).declareActionUnbindable("a.NO");
        BoundServiceConnection d = new BoundServiceConnection(new BindingContext(app, h, 9000), q);
        d.bind("t", h::post);
        assertEquals(2, d.connectionState);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(d));
    }

    @Test
    public void audioFocusByKind() {
        RecordStateListener l = new RecordStateListener() {
            public void handleFocusLoss() { got.add("loss"); }
            public void sendEvent(String n, Object v) { got.add(n + v); }
        };
        // Kind 0 sends each change as an "onAudioFocusChanged" event, and a full loss of -1 also
        // calls handleFocusLoss before its event.
        AudioFocusListener k0 = new AudioFocusListener(0, l);
        k0.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        k0.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(Arrays.asList("onAudioFocusChanged-2", "loss", "onAudioFocusChanged-1"), got);
        got.clear();
        // Kinds 2 and 7 each pass the focus value unchanged to an IntCallback.
        new AudioFocusListener(2, (IntCallback) got::add).onAudioFocusChange(-3);
        new AudioFocusListener(7, (IntCallback) got::add).onAudioFocusChange(1);
        assertEquals(Arrays.asList(-3, 1), got);
        // For every mode and each loss of -3, -2 or -1 followed by a gain, PAUSE_RESUME resumes
        // recording, while any other mode leaves it paused with pausedByFocusLoss set.
        for (AudioInterruption mode : AudioInterruption.values()) {
            for (int loss = -3; loss < 0; loss++) {
                AudioFocusState s = recording(mode, loss, AudioManager.AUDIOFOCUS_GAIN);
                assertEquals(mode != AudioInterruption.PAUSE_RESUME, s.paused.get() && s.pausedByFocusLoss.get());
                assertEquals(mode == AudioInterruption.PAUSE_RESUME, !s.paused.get() && s.isRecording());
            }
        }
        AudioFocusState s = recording(AudioInterruption.PAUSE_RESUME);
        // A pause not caused by focus loss is kept: a gain under PAUSE_RESUME leaves the recorder
        // paused.
        s.paused.set(true);
        new AudioFocusListener(1, session(AudioInterruption.PAUSE_RESUME, s)).onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(s.paused.get());
    }

    static RecordSession session(AudioInterruption mode, AudioFocusState s) {
        RecordSession r = new RecordSession(new RecordConfig(mode));
        r.focusState = s;
        return r;
    }

    /**
     * Starts an AudioRecord at 16000 Hz, mono, 16-bit, wraps it in the focus state, and feeds each
     * given change to a kind 1 listener.
     */
    static AudioFocusState recording(AudioInterruption mode, int... changes) {
        AudioRecord rec = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
        rec.startRecording();
        AudioFocusState s = new AudioFocusState(rec);
        AudioFocusListener f = new AudioFocusListener(1, session(mode, s));
        for (int c : changes) f.onAudioFocusChange(c);
        return s;
    }

    @Test
    public void readMetadataFindsTableOrLogs() throws Exception {
        // The table is found at byte 76 and its vtable at 72 with size 6; the item type also
        // accepts a second value, while an entry count of 101 or either type value raised by one
        // gives null and logs "Cannot read metadata." each time.
        MetadataBuffer m = meta(1, 1835365473, 1701669481);
        assertEquals(76, m.tablePosition);
        assertEquals(72, m.vtableStart);
        assertEquals(6, m.vtableSize);
        assertEquals(76, meta(1, 1835365473, 1164798569).tablePosition);
        ShadowLog.clear();
        assertNull(meta(101, 1835365473, 1701669481));
        assertNull(meta(1, 1835365474, 1701669481));
        assertNull(meta(1, 1835365473, 1701669482));
        assertEquals(3, ShadowLog.getLogs().stream().filter(e -> e.msg.equals("Cannot read metadata.")).count());
    }

    static MetadataBuffer meta(int entries, int dirType, int itemType) throws Exception {
        // Bytes up to offset 68 are written big-endian and the last twelve little-endian, so the
        // short 6 at 72 and the int 4 at 76 sit where vtableStart and tablePosition point.
        ByteBuffer b = ByteBuffer.allocate(80);
        b.putInt(0x10000).putShort((short) entries).position(12);
        b.putInt(dirType).putInt(0).putInt(28).putInt(0).position(40);
        b.putInt(2).putInt(0).putInt(40).putInt(0).putInt(itemType).putInt(40).putInt(12);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(8).putShort((short) 6).putShort((short) 0).putInt(4);
        File f = File.createTempFile("meta", ".bin");
        f.deleteOnExit();
        Files.write(f.toPath(), b.array());
        // The file is mapped read-only over its 80 bytes, and the channel closes on return; a
        // mapped buffer stays usable after its channel is closed.
        try (FileChannel ch = FileChannel.open(f.toPath())) {
            return MetadataReader.readMetadata(ch.map(FileChannel.MapMode.READ_ONLY, 0, 80));
        }
    }
}
