package unnamed;

import com.google.gson.Gson;

/**
 * Gson 2.8.9 under the name the files use: a(Object) is toJson, a(String, Class) is fromJson.
 */
public class gv {

    private final Gson gson = new Gson();

    public String a(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
