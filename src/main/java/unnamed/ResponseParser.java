/*
 * Reads a JSON object with Lottie's streaming JsonReader, finds the key "a" and hands that nested
 * object to parseBody. parseBody fills four optional fields by key and builds a ParsedResponse
 * from them. Unknown keys at either level are skipped together with their values. When "a" is
 * absent, the result is still a ParsedResponse whose four fields are all null, so callers never
 * receive null.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 响应解析器。
 *
 * <p>读取键 "a" 下的对象，并从中解析 fc、sc、sw、t 四个字段。</p>
 */
public class ResponseParser {
  public static JsonReader.Options ROOT_KEY = JsonReader.Options.of("a");
  public static JsonReader.Options BODY_KEYS = JsonReader.Options.of("fc", "sc", "sw", "t");

  public static ParsedResponse parseResponse(JsonReader reader, ParseContext context) throws IOException {
    ParsedResponse parseBody = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName gives the index of the name within ROOT_KEY, 0 for "a", or -1 for any other
      // key. The default branch then skips that key and its value.
      switch (reader.selectName(ROOT_KEY)) {
        case 0:
          parseBody = parseBody(reader, context);
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    if (parseBody == null) {
      return new ParsedResponse(null, null, null, null);
    }
    return parseBody;
  }
  /** 解析真正的数据主体部分。 */
  public static ParsedResponse parseBody(JsonReader reader, ParseContext context) throws IOException {
    EntryData entryFc = null;
    EntryData entrySc = null;
    BodyData bodySw = null;
    BodyData bodyT = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // Cases follow the order in BODY_KEYS: 0 is fc, 1 is sc, 2 is sw and 3 is t. A repeated key
      // overwrites the value read earlier, and a missing key leaves its field null.
      switch (reader.selectName(BODY_KEYS)) {
        case 0:
          entryFc = FloatValueParser.parseEntry(reader, context);
          break;
        case 1:
          entrySc = FloatValueParser.parseEntry(reader, context);
          break;
        case 2:
          bodySw = FloatValueParser.parseData(reader, context);
          break;
        case 3:
          bodyT = FloatValueParser.parseData(reader, context);
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new ParsedResponse(entryFc, entrySc, bodySw, bodyT);
  }
}
