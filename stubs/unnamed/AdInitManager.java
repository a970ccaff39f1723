// Stand-in for the ad SDK's start-up manager: ads are not rebuilt here. It only records that the
// SDK was connected and started, so that GameActivity's start-up block can run.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public class AdInitManager {
    private static final AdInitManager INSTANCE = new AdInitManager();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final Object requestConfig = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;

    public static AdInitManager getInstance() {
        return INSTANCE;
    }

    public void connect(Context context) {
        service = new Service();
    }

    public void initialize(Context context) {
        initialized = true;
        initializing = false;
    }

    /** Stand-in for the SDK's settings service; the real one is a remote call that may fail. */
    public static class Service {
        InitStatusListener initListener;
        AdapterProvider adapterProvider;

        public void setInitListener(InitStatusListener listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdapterProvider(AdapterProvider provider) throws RemoteException {
            adapterProvider = provider;
        }
    }
}
