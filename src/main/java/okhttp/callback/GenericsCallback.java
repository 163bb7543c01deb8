/*
 * Parses a response body into the callback's type argument. String gets the raw body text; any
 * other class goes through the serializer's transform.
 */
package okhttp.callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {
    public IGenericsSerializator serializer;

    public GenericsCallback(IGenericsSerializator serializer) {
        this.serializer = serializer;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // The body is read in full here, before the target type is looked up.
        String string = response.body().string();
        // the concrete subclass carries the type argument
        Type superclass = getClass().getGenericSuperclass();
        // This works only when the runtime class directly extends GenericsCallback with a plain
        // class, e.g. new GenericsCallback<User>(s){}. An argument such as List<User>, or a deeper
        // subclass, makes a cast throw ClassCastException.
        Class type = (Class) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) string;
        } else {
            return (T) serializer.transform(string, type);
        }
    }
}
