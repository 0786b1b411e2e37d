/*
 * Transformer that puts an Observable's subscription on the provider's singleScheduler() and its
 * downstream delivery on ioScheduler().
 */
package app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class SchedulerCallAdapter implements ObservableTransformer {

    public final SchedulerProvider provider;

    public SchedulerCallAdapter(SchedulerProvider provider) {
        this.provider = provider;
    }

    /**
     * With SchedulerProvider's own methods, work runs on Schedulers.io() and results arrive on the
     * Android main thread.
     */
    @Override
    public ObservableSource apply(Observable upstream) {
        //指定请求事件的线程
        return upstream.subscribeOn(provider.singleScheduler()).observeOn(provider.ioScheduler());
    }
}
