/*
 * Converts an outgoing request value into an OkHttp body labelled application/json; charset=UTF-8.
 * The text sent is the value's own toString(), so each value's class decides the JSON it produces.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class RequestBodyConverter<T> implements Converter<T,RequestBody>{
    public static final MediaType JSON_MEDIA_TYPE=
            MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF8_CHARSET =Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public RequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
        System.out.println("#IRequestBodyConverter初始化#");
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // A null value throws NullPointerException here, before any body is created.
        String json=value.toString();
        return RequestBody.create(JSON_MEDIA_TYPE,json);
    }
}
