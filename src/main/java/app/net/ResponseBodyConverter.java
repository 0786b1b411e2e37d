package app.net;

import f.i.c.Gson;
import f.i.c.TypeAdapter;

import java.io.IOException;

import m.ResponseBody;

import p.Converter;

public class ResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public ResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Every response body from value.C() is printed before typeAdapter parses it.
        String  encryBody=value.C();
        System.out.println("#解密前#"+encryBody);
        T t=typeAdapter.fromJson(encryBody);
        return t;
    }
}
