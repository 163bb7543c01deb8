package other.singleton;

import login.FinanceApplication;

import utils.SpUtils;

/**
 * The session token of the logged-in account, kept in memory and in the preferences so it
 * survives a restart.
 */
public class UserTokenSingleton {
    private static final String KEY_TOKEN = "shy_user_token";

    private static UserTokenSingleton instance;

    private String token;

    private UserTokenSingleton() {
        FinanceApplication application = FinanceApplication.getInstance();
        if (application != null) {
            token = (String) SpUtils.get(application, KEY_TOKEN, "");
        }
    }

    public static synchronized UserTokenSingleton getInstance() {
        if (instance == null) {
            instance = new UserTokenSingleton();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        FinanceApplication application = FinanceApplication.getInstance();
        if (application != null) {
            SpUtils.put(application, KEY_TOKEN, token == null ? "" : token);
        }
    }

    /**
     * Forgets the token (in memory and in the preferences); the next getInstance starts empty.
     */
    public void resetInstance() {
        token = null;
        FinanceApplication application = FinanceApplication.getInstance();
        if (application != null) {
            SpUtils.remove(application, KEY_TOKEN);
        }
        synchronized (UserTokenSingleton.class) {
            instance = null;
        }
    }
}
