package okhttp.callback;

/**
 * Turns a response body into an object of the given class (used by GenericsCallback).
 */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
