/*
 * Retrofit converter factory whose default Gson is lenient. It hands each request or response
 * type's Gson adapter to RequestBodyConverter or ResponseBodyConverter.
 */
package app.net;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class LenientGsonConverterFactory extends retrofit2.Converter.Factory {
    public static LenientGsonConverterFactory create() {
        return create(new com.google.gson.GsonBuilder().setLenient().create());
    }

    public final com.google.gson.Gson gson;

    /**
     * The null check lives in create(Gson), so callers of this constructor get no check.
     */
    public LenientGsonConverterFactory(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create(com.google.gson.Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get(type) keeps generic parameters, so a parameterised response type gets its
        // full adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public retrofit2.Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies use the same lenient Gson as responses.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }
}
