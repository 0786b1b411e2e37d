package app.net;

import f.i.c.L;
import f.i.c.c.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.X;

import p.M;

public class LenientGsonConverterFactory extends p.j_2.a_2 {
    public static LenientGsonConverterFactory create() {
        return create(new f.i.c.r().i().a());
    }

    public final f.i.c.q_2 gson;

    public LenientGsonConverterFactory(f.i.c.q_2 gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create(f.i.c.q_2 gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public p.j_2<X, ?> responseBodyConverter(Type type, Annotation[] annotations, M retrofit) {
        L<?> adapter = gson.a(a_2.a(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public p.j_2<?, String> stringConverter(Type type, Annotation[] annotations, M retrofit) {
        L<?> adapter = gson.a(a_2.a(type));
        return new RequestBodyConverter<>(gson, adapter);
    }
}
