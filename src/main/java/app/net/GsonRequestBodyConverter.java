package app.net;

import f.i.c.L;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import m.J;
import m.V;

public final class GsonRequestBodyConverter<T> implements p.j_2<T, V> {
  public static final J MEDIA_TYPE = J.b("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final f.i.c.q_2 gson;
  public final L<T> adapter;

  public GsonRequestBodyConverter(f.i.c.q_2 gson, L<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public V convert(T value) throws IOException {
    n.o_2 buffer = new n.o_2();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.k(), UTF_8);
    f.i.c.d.e_2 jsonWriter = gson.a(writer);
    adapter.a(jsonWriter, value);
    jsonWriter.close();
    return V.a(MEDIA_TYPE, buffer.t());
  }
}
