/*
 * Abstract Binder base for the server side of a RemoteService, numbering transactions from zero.
 */
package app.ipc;

import android.os.Binder;

/**
 * IPC server side.
 */
public abstract class ServiceStub extends Binder implements RemoteService {

    public static final int FIRST_TRANSACTION = 0;
}
