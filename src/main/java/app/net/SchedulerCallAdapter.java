package app.net;

import g.a.Observable;
import g.a.ObservableSource;
import g.a.ObservableTransformer;

/**
 * Adds the provider's single scheduler and then its ioScheduler, which SchedulerProvider maps to
 * the Android main thread.
 */
public class SchedulerCallAdapter implements ObservableTransformer {

    public final SchedulerProvider provider;

    public SchedulerCallAdapter(SchedulerProvider provider) {
        this.provider = provider;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        //指定请求事件的线程
        return upstream.c(provider.singleScheduler()).a(provider.ioScheduler());
    }
}
