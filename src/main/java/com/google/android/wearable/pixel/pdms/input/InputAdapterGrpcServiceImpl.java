/*
 * Serves the input adapter gRPC service by injecting key presses through Android's InputManager.
 * bindService() builds the service descriptor once and caches it in
 * InputAdapterServiceGrpc.serviceDescriptor. It then pairs each method descriptor with an
 * InputAdapterServiceGrpc$MethodHandlers, whose handler calls back into injectKeyEvent().
 * inputManager must be assigned before any call arrives.
 */
package com.google.android.wearable.pixel.pdms.input;

import android.hardware.input.InputManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.wearable.pixel.pdms.input.proto.InputAdapterServiceGrpc;
import com.google.android.wearable.pixel.pdms.input.proto.InputAdapterServiceGrpc$MethodHandlers;

import io.grpc.BindableService;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServerServiceDefinition.Builder;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ServerCalls;

public final class InputAdapterGrpcServiceImpl implements BindableService {
    public InputManager inputManager;

    /**
     * Sends a full key press: a down event, then an up copy of it. It returns false and logs as
     * soon as either injection is rejected, and if the down event fails the up event is never
     * sent.
     */
    public final boolean injectKeyEvent(int keyCode) {
        long now = SystemClock.uptimeMillis();
        Log.i("InputAdapterGrpc", "Injecting key event for keyCode: " + keyCode);
        // Arguments are downTime 0, eventTime now, action 0 (ACTION_DOWN), the key code, and
        // repeat count 0.
        KeyEvent keyEvent = new KeyEvent(0L, now, 0, keyCode, 0);
        InputManager inputManager = this.inputManager;
        if (!inputManager.injectInputEvent(keyEvent, 1)) {
            Log.w("InputAdapterGrpc", "ACTION_DOWN key event injection failed for keyCode: " + keyCode);
            return false;
        }
        // changeAction copies the event with action 1 (ACTION_UP), keeping the same times and key
        // code.
        if (!inputManager.injectInputEvent(KeyEvent.changeAction(keyEvent, 1), 1)) {
            Log.w("InputAdapterGrpc", "ACTION_UP key event injection failed for keyCode: " + keyCode);
            return false;
        }
        Log.i("InputAdapterGrpc", "Key event injection successful for keyCode: " + keyCode);
        return true;
    }

    @Override // io.grpc.BindableService
    public final ServerServiceDefinition bindService() {
        ServiceDescriptor serviceDescriptor = InputAdapterServiceGrpc.serviceDescriptor;
        if (serviceDescriptor == null) {
            // Locks the same class as InputAdapterServiceGrpc's getters and re-reads the field, so
            // concurrent binds build the descriptor only once.
            synchronized (InputAdapterServiceGrpc.class) {
                serviceDescriptor = InputAdapterServiceGrpc.serviceDescriptor;
                if (serviceDescriptor == null) {
                    io.grpc.ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("com.google.android.wearable.pixel.pdms.input.proto.InputAdapterService");
                    builder.addMethod(InputAdapterServiceGrpc.getWakeUpDisplayMethod());
                    builder.addMethod(InputAdapterServiceGrpc.getPutDisplayToSleepMethod());
                    serviceDescriptor = builder.build();
                    InputAdapterServiceGrpc.serviceDescriptor = serviceDescriptor;
                }
            }
        }
        io.grpc.ServerServiceDefinition.Builder builderWithServiceDescriptor = ServerServiceDefinition.builder(serviceDescriptor);
        // The handler's constructor maps id 0 to WakeUpDisplay and 1 to PutDisplayToSleep, so
        // swapping these ids would inject the wrong key.
        builderWithServiceDescriptor.addMethod(InputAdapterServiceGrpc.getWakeUpDisplayMethod(), ServerCalls.asyncUnaryCall(new InputAdapterServiceGrpc$MethodHandlers(this, 0)));
        builderWithServiceDescriptor.addMethod(InputAdapterServiceGrpc.getPutDisplayToSleepMethod(), ServerCalls.asyncUnaryCall(new InputAdapterServiceGrpc$MethodHandlers(this, 1)));
        return builderWithServiceDescriptor.build();
    }
}
