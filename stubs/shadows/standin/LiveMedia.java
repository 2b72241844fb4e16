package standin;


import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * What a connected play window of the camera SDK stand-in does with the picture and sound it
 * receives (live or played back): snapshots written as small JPEG files, local recordings written
 * as MP4-framed files while recording, listening, talking with the device (164: 66 the device
 * takes the talk), and the PTZ moves it is sent.
 */
public final class LiveMedia {

    public static final int CALL_CHAT_DATA = 0xA4;
    public static final int CHAT_ACCEPTED = 66;

    private static final String RECORDING = "recording";
    private static final String RECORD_START = "recordStart";
    private static final String TALKING = "talking";
    private static final String LISTENING = "listening";
    private static final String PTZ = "ptz";
    /** The PTZ moves by command (the app sends no 6 or 7). */
    private static final String[] PTZ_MOVES = {"", "up", "down", "left", "right", "auto", "", "", "focus far",
        "focus near", "zoom in", "zoom out"};

    private LiveMedia() {
    }

    /** Jni.screenShot: the window's current picture as a small JPEG at the path given. */
    public static boolean screenShot(ShadowJni.Window w, String path) {
        if (w == null || path == null) {
            return false;
        }
        // This stub draws a fixed 160×120 picture of two colours whatever the stream shows, unlike
        // the SDK, which saves the window's current frame.
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Sky and ground, the sky tinted by the camera so that pictures of two cameras differ.
        g.setColor(new Color(0x60A0D0 ^ (w.camera.guid.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 160, 70);
        g.setColor(new Color(0x507030));
        g.fillRect(0, 70, 160, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            return false;
        }
        return write(path, out.toByteArray());
    }

    /** Jni.startRecord: the window's stream goes into an MP4 file at the path until stopRecord. */
    public static boolean startRecord(ShadowJni.Window w, String path) {
        if (w == null || path == null || w.state.containsKey(RECORDING)) {
            return false;
        }
        if (!write(path, box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII)))) {
            return false;
        }
        w.state.put(RECORDING, path);
        w.state.put(RECORD_START, System.currentTimeMillis());
        return true;
    }

    /** Jni.stopRecord: the recording is closed with one sample per second recorded. */
    public static boolean stopRecord(ShadowJni.Window w) {
        String path = w == null ? null : (String) w.state.remove(RECORDING);
        Long start = w == null ? null : (Long) w.state.remove(RECORD_START);
        if (path == null) {
            return false;
        }
        int seconds = (int) Math.max(0, (System.currentTimeMillis() - start) / 1000);
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            // The mdat holds only zero bytes, 1024 per whole second recorded (2.5 s gives 2048),
            // where the SDK writes the received stream.
            out.write(box("mdat", new byte[seconds * 1024]));
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /** Jni.playAudio: the window's sound is played (listening) or not. */
    public static boolean playAudio(ShadowJni.Window w, boolean play) {
        if (w == null) {
            return false;
        }
        w.state.put(LISTENING, play);
        return true;
    }

    /** Jni.sendBytes type 64: the device takes the talk (164, 66); type 67 ends it. */
    public static boolean talk(int index, ShadowJni.Window w, boolean start) {
        w.state.put(TALKING, start);
        if (start) {
            ShadowJni.callback(CALL_CHAT_DATA, index, CHAT_ACCEPTED, null);
        }
        return true;
    }

    /**
     * Jni.sendBytes type 96, PTZ (command, 0, 0, speed): a camera with "ptz" in cameras.json keeps
     * the move started (state "ptz": up, down, left, right, auto, focus far/near, zoom in/out) until
     * its stop (command + 20) or the next move; one without takes the packet and does nothing.
     */
    public static boolean ptz(ShadowJni.Window w, byte[] data) {
        if (data == null || data.length < 1) {
            return false;
        }
        if (w.camera.data != null && w.camera.data.getBooleanValue("ptz")) {
            int cmd = data[0];
            if (cmd > 20 && cmd - 20 < PTZ_MOVES.length) {
                w.state.remove(PTZ, PTZ_MOVES[cmd - 20]);
            } else if (cmd > 0 && cmd < PTZ_MOVES.length && !PTZ_MOVES[cmd].isEmpty()) {
                w.state.put(PTZ, PTZ_MOVES[cmd]);
            }
        }
        return true;
    }

    /** Jni.setTalkBackDataSource / recordAndsendAudioData: only while the device talks. */
    public static boolean isTalking(ShadowJni.Window w) {
        return w != null && Boolean.TRUE.equals(w.state.get(TALKING));
    }

    /** An MP4 box: size, type, content. */
    static byte[] box(String type, byte[] content) {
        int size = 8 + content.length;
        byte[] b = new byte[size];
        b[0] = (byte) (size >>> 24);
        b[1] = (byte) (size >>> 16);
        b[2] = (byte) (size >>> 8);
        b[3] = (byte) size;
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, b, 4, 4);
        System.arraycopy(content, 0, b, 8, content.length);
        return b;
    }

    /** Writes the file; as the library, into a folder that exists only. */
    static boolean write(String path, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
