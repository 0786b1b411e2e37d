package app.net;

import f.i.c.L;
import f.i.c.c.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.V;
import m.X;

import p.M;

/**
 * Converter which uses Gson to (de)serialize instances of JSON to Java objects and back.
 */
public class GsonConverterFactory extends p.j_2.a_2 {
  /**
   * Create an instance using a default Gson instance for conversion. Encoding to JSON and
   * decoding from JSON (when no charset is specified by a header) will use UTF-8.
   */
  public static GsonConverterFactory create() {
    return create(new f.i.c.q_2());
  }

  /**
   * Create an instance using {@code gson} for conversion. Encoding to JSON and
   * decoding from JSON (when no charset is specified by a header) will use UTF-8.
   */
  public static GsonConverterFactory create(f.i.c.q_2 gson) {
    return new GsonConverterFactory(gson);
  }

  public final f.i.c.q_2 gson;

  public GsonConverterFactory(f.i.c.q_2 gson) {
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override public p.j_2<?, V> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, M retrofit) {
    L<?> adapter = gson.a(a_2.a(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override public p.j_2<X, ?> responseBodyConverter(Type type,
      Annotation[] annotations, M retrofit) {
    L<?> adapter = gson.a(a_2.a(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
