// Stand-in for the ad SDK's start-up task on its background thread: ads are not rebuilt here.
package unnamed;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    final AdInitManager manager;
    final Context context;

    public BackgroundInitTask(AdInitManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
