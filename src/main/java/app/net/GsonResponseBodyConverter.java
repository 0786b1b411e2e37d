/*
 * Retrofit converter that reads the whole response body as a string. It rewrites certain fields
 * that arrive as empty arrays into objects, then parses the result with the Gson type adapter.
 */
package app.net;

import com.google.gson.TypeAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements retrofit2.Converter<ResponseBody, T> {
  public final com.google.gson.Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    String json = value.string();
    // 以空数组返回的对象字段替换为对象
    json = json.replace("\"newcomerSuperReturn\":[]", "\"newcomerSuperReturn\":{}");
    // Each replace matches only the exact text with no spaces, so "floatWindow":[] becomes
    // "floatWindow":{} and parses into an object-typed field. A spaced or non-empty array is left
    // as it is.
    json = json.replace("\"activityEntrance\":[]", "\"activityEntrance\":{}");
    json = json.replace("\"self_employed_ad\":[]", "\"self_employed_ad\":{}");
    json = json.replace("\"product_data\":[]", "\"product_data\":{}");
    json = json.replace("\"floatWindow\":[]", "\"floatWindow\":{}");
    json = json.replace("\"freeOrderRecordPopup\":[]", "\"freeOrderRecordPopup\":{}");
    // This field gets a default object with amount "0.00" and status "false" instead of an empty
    // one.
    json = json.replace("\"last_finished_activity_record\":[]", "\"last_finished_activity_record\":{\"amount\":\"0.00\",\"status\":\"false\" }");
    json = json.replace("\"good_detail\":[]", "\"good_detail\":{}");
    json = json.replace("\"freeOrderGoods\":[]", "\"freeOrderGoods\":{}");

    MediaType type = value.contentType();
    // The edited string is re-encoded with the body's charset, or UTF-8 when none is declared, and
    // read back with the same charset.
    Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes(charset));

    InputStreamReader reader = new InputStreamReader(byteArrayInputStream, charset);
    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(reader);

    try {
      return adapter.read(jsonReader);
    }
    finally {
      value.close();
    }
  }
}
