/*
 * Builds one shared Retrofit ApiService on a lazily created OkHttpClient. getApi calls getClient,
 * whose chain runs cacheInterceptor, then tokenInterceptor, then body-level logging, with
 * cacheInterceptor also registered as a network interceptor. Callers go through
 * getInstance().getApi() so both objects are reused.
 */
package app.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.ixleto.preread.app.MyApp;

import app.util.ApiLogger;
import app.util.NetworkUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    public static volatile ApiClient instance;

    public static OkHttpClient client;
    public ApiService api;



    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null)
                    instance = new ApiClient();
            }
        }
        return instance;
    }

    public final Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // The header is set only when a non-empty token is stored, so logged-out requests go
            // without it; header() replaces any existing token header.
            if (SPStaticUtils.contains("token") && !TextUtils.isEmpty(SPStaticUtils.getString("token"))) {
                builder.header("token", SPStaticUtils.getString("token"));
            }

            return chain.proceed(builder.build());
        }
    };
    public final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String cacheControl = request.cacheControl().toString();
            Response response;

            // Offline, a request with no cache directives gets FORCE_NETWORK and one with
            // directives gets FORCE_CACHE.
            if (!NetworkUtil.isNetworkConnected(MyApp.context)) {
                request = request.newBuilder().cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE).build();
            }
            response = chain.proceed(request);
            // Connectivity is checked again after proceed. Online, the request's own directives
            // are copied onto the response; offline, it may be served stale for up to 60*60*24*2 =
            // 172800 seconds, two days.
            if (NetworkUtil.isNetworkConnected(MyApp.context)) {
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", cacheControl)
                        .build();
            } else {
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 2)
                        .build();
            }
        }
    };

    /**
     * Built once and kept in a static field, so every ApiClient instance shares it.
     */
    public OkHttpClient getClient() {
        if (client == null) {
            // Application interceptors run in the order added, so logging sees the request after
            // the token header is set.
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addNetworkInterceptor(cacheInterceptor)
                    .addInterceptor(cacheInterceptor)
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(new HttpLoggingInterceptor(new ApiLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
        }
        return client;
    }


    /**
     * The base URL comes from the system property preread.api.url when set; replies go through
     * JsonConverterFactory and calls return RxJava 2 Observables.
     */
    public ApiService getApi() {
        if (api == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(System.getProperty("preread.api.url", "https://api.newsapp.example/"))
                    .client(getClient());


            Gson gson = new Gson();
            retrofitBuilder
                    .addConverterFactory(new JsonConverterFactory(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            api = retrofitBuilder.build().create(ApiService.class);
        }
        return api;
    }


}
