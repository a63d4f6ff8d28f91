package unnamed;

import com.google.gson.Gson;

/**
 * Gson 2.8.9 with its own method names.
 */
public class JsonParser {

    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
