package unnamed;

/** The string hider under another name (see StringDecoder). */
public final class DecodeUtils extends StringDecoder {}
