package extras;

import java.util.HashMap;

/* Named values a producer reports with its result, such as sizes or the transcoder's id */
public final class ExtraData extends HashMap<String, String> {
}
