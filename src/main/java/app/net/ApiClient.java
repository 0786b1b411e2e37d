package app.net;

import java.util.concurrent.TimeUnit;

import m.OkHttpClient;
import m.b.HttpLoggingInterceptor;

import p.Retrofit;
import p.a.a.RxJava2CallAdapterFactory;

public class ApiClient {
    public static ApiClient instance;
    public final MisuApi apiService;
    public final Retrofit retrofit;

    public ApiClient() {

        // Lines starting with '{' are passed to f.w.a.k_2.a on their own, and every line also goes
        // out with the prefix.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (message.startsWith("{"))f.w.a.k_2.a(message);
            f.w.a.k_2.a((Object) ("retrofit:------" + message));
        });
        // BODY level logs the headers and bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // b and d are each given 10 * 1000 ms, which is 10 s.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .b(10 * 1000, TimeUnit.MILLISECONDS)
                .d(10 * 1000, TimeUnit.MILLISECONDS)
                .a(new DomainSwitchInterceptor())
                .a(loggingInterceptor)
                .a();


        // Retrofit requires the base URL to end with '/'.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .a(GsonConverterFactory.create())
                .a(RxJava2CallAdapterFactory.a())
                .baseUrl("http://api.example/")
                .a();

        apiService = retrofit.create(MisuApi.class);
    }

    public MisuApi getApiService() {
        return apiService;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }
}
