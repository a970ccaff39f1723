// Stand-in for the ad SDK's start-up task on its worker thread: ads are not rebuilt here.
package unnamed;

import android.content.Context;

public class WorkerInitTask extends BackgroundInitTask {
    public WorkerInitTask(AdInitManager manager, Context context) {
        super(manager, context);
    }
}
