package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Gson's TypeToken under the name the files use; a subclass records its type argument.
 */
public class ie<T> extends TypeToken<T> {
}
