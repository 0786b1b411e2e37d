/*
 * Supplies the RxJava schedulers for the network layer from one lazily created shared instance,
 * and wraps itself in a SchedulerCallAdapter for schedulerTransformer().
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements RxSchedulers {
    @Nullable
    public static SchedulerProvider sInstance;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (sInstance == null) {
            sInstance = new SchedulerProvider();
        }
        return sInstance;
    }


    /**
     * Returns the Android main thread; SchedulerCallAdapter observes results here.
     */
    @NonNull
    @Override
    public Scheduler ioScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    @Override
    public Scheduler mainScheduler() {
        return Schedulers.computation();
    }

    @NonNull
    @Override
    public <T> ObservableTransformer<T, T> schedulerTransformer() {
        return new SchedulerCallAdapter(this);
    }

    /**
     * Returns the shared I/O pool; SchedulerCallAdapter subscribes upstream work here.
     */
    @NonNull
    @Override
    public Scheduler singleScheduler() {
        return Schedulers.io();
    }
}
