package app.net;

import f.i.c.L;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import m.J;
import m.X;

public final class GsonResponseBodyConverter<T> implements p.j_2<X, T> {
  public final f.i.c.q_2 gson;
  public final L<T> adapter;

  public GsonResponseBodyConverter(f.i.c.q_2 gson, L<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(X value) throws IOException {
    String json = value.C();
    // 以空数组返回的对象字段替换为对象
    json = json.replace("\"newcomerSuperReturn\":[]", "\"newcomerSuperReturn\":{}");
    json = json.replace("\"activityEntrance\":[]", "\"activityEntrance\":{}");
    json = json.replace("\"self_employed_ad\":[]", "\"self_employed_ad\":{}");
    json = json.replace("\"product_data\":[]", "\"product_data\":{}");
    json = json.replace("\"floatWindow\":[]", "\"floatWindow\":{}");
    json = json.replace("\"freeOrderRecordPopup\":[]", "\"freeOrderRecordPopup\":{}");
    json = json.replace("\"last_finished_activity_record\":[]", "\"last_finished_activity_record\":{\"amount\":\"0.00\",\"status\":\"false\" }");
    json = json.replace("\"good_detail\":[]", "\"good_detail\":{}");
    json = json.replace("\"freeOrderGoods\":[]", "\"freeOrderGoods\":{}");

    J type = value.A();
    Charset charset = type != null ? type.a(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes());

    InputStreamReader reader = new InputStreamReader(byteArrayInputStream, charset);
    f.i.c.d.b_2 jsonReader = gson.a(reader);

    try {
      return adapter.a(jsonReader);
    }
    finally {
      value.close();
    }
  }
}
