/*
 * Reads a whole response body as text, prints it to standard output, then parses it into T with
 * the Gson type adapter given at construction.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public ResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Every response body from value.string() is printed before typeAdapter parses it.
        String  encryBody=value.string();
        System.out.println("#解密前#"+encryBody);
        // Malformed JSON makes fromJson throw IOException, and string() has already consumed the
        // body, so it can't be read a second time.
        T t=typeAdapter.fromJson(encryBody);
        return t;
    }
}
