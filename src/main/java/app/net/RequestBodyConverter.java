package app.net;

import f.i.c.Gson;
import f.i.c.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;

import m.MediaType;
import m.RequestBody;

import p.Converter;

/**
 * Turns a value into a JSON-typed request body. The stored gson and typeAdapter are never used
 * here.
 */
public class RequestBodyConverter<T> implements Converter<T,RequestBody>{
    public static final MediaType JSON_MEDIA_TYPE=
            MediaType.b("application/json; charset=UTF-8");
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
        // The body text is value.toString(), so that string is what is sent as JSON.
        String json=value.toString();
        return RequestBody.create(JSON_MEDIA_TYPE,json);
    }
}
