/*
 * Resolves a CallbackToFutureAdapter future by handing its completer to a CaptureOptionsTask
 * submitted through control.d: kind 0 submits mode 0, and any other kind submits mode 1.
 */
package camera2.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Camera2CameraControl control;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned string only labels the future for debugging; completing the future is left
        // to the submitted task.
        switch (this.kind) {
            case 0: {
                Camera2CameraControl camera2CameraControl = this.control;
                camera2CameraControl.d.execute(new CaptureOptionsTask(camera2CameraControl, completer, 0));
                return "addCaptureRequestOptions";
            }
        }
        Camera2CameraControl camera2CameraControl = this.control;
        camera2CameraControl.d.execute(new CaptureOptionsTask(camera2CameraControl, completer, 1));
        return "clearCaptureRequestOptions";
    }

    public CaptureOptionsResolver(Camera2CameraControl controlImpl, int i) {
        this.kind = i;
        this.control = controlImpl;
    }
}
