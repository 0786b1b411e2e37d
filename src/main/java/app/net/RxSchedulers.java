/*
 * Supplies main, IO and single-thread schedulers, plus a transformer that applies scheduling to an
 * observable.
 */
package app.net;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface RxSchedulers {
    @NonNull Scheduler mainScheduler();

    @NonNull Scheduler ioScheduler();

    @NonNull Scheduler singleScheduler();

    @NonNull <T> ObservableTransformer<T, T> schedulerTransformer();
}
