package app.ipc;

import android.os.IInterface;

/**
 * The interface a remote service offers across processes; ServiceStub is its server side.
 */
public interface RemoteService extends IInterface {
}
