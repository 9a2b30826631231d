// Stand-in for the Android half of EventBus (the org.greenrobot:eventbus AAR): MAIN-thread delivery on the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class MainLooperSupport implements MainThreadSupport {

    @Override
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        Handler handler = new Handler(Looper.getMainLooper());
        return (subscription, event) -> handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
