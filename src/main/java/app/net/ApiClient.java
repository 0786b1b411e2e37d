/*
 * Builds the Retrofit stack the network layer calls: an OkHttp client with 10-second connect and
 * read timeouts, a DomainSwitchInterceptor, a body-level logging interceptor, Gson conversion and
 * RxJava 2 call adapters. The constructor builds the client, then Retrofit, then the ApiService
 * proxy, and each step uses the one before it. getInstance() hands out one shared ApiClient.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    public static ApiClient instance;
    public final ApiService apiService;
    public final Retrofit retrofit;

    public ApiClient() {

        // Lines starting with '{' are passed to Logger.json on their own, and every line also goes
        // out with the prefix.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (message.startsWith("{"))com.orhanobut.logger.Logger.json(message);
            com.orhanobut.logger.Logger.d("retrofit:------" + message);
        });
        // BODY level logs request and response lines, headers and whole bodies, and each line
        // passes through the lambda above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // connectTimeout and readTimeout are each given 10 * 1000 ms, which is 10 s.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new DomainSwitchInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();


        // The base URL is read from a system property and falls back to the fixed default when
        // that property is unset.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("misu.api", "http://api.example/"))
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static ApiClient getInstance() {
        // The first call builds the client and keeps it in instance; every later call returns that
        // same object.
        if (instance == null) instance = new ApiClient();
        return instance;
    }
}
