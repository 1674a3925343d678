/*
 * Prebuilt JsonReader options for five JSON keys; selectName returns each key's index in listed
 * order.
 */
package app.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ParserKeys {
  public static final JsonReader.Options OPTIONS = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
