package app.net;

import androidx.annotation.NonNull;

import g.a.I;
import g.a.K;

public interface RxSchedulers {
    @NonNull K mainScheduler();

    @NonNull K ioScheduler();

    @NonNull K singleScheduler();

    @NonNull <T> I<T, T> schedulerTransformer();
}
