package androidx.camera.camera2.internal.compat.quirk;

/**
 * Stand-in for the CameraX quirk of that name: an empty marker class.
 */
public class UseTorchAsFlashQuirk {
}
