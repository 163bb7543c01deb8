package okhttp;

import other.singleton.UserTokenSingleton;

/**
 * Keeps the session of the logged-in account; every request sends it as the header "token".
 */
public class SessionUtils {

    public static void saveTokenSession(String accountId) {
        UserTokenSingleton.getInstance().setToken(accountId);
    }
}
