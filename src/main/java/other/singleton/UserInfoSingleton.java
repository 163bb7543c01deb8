/*
 * A lazily created, process-wide holder of one phone string; resetInstance clears it and drops the
 * instance, so the next getInstance starts empty.
 */
package other.singleton;

/**
 * The phone shown for the logged-in user, held in memory.
 */
public class UserInfoSingleton {
    private static UserInfoSingleton instance;

    private String phone;

    private UserInfoSingleton() {
    }

    public static synchronized UserInfoSingleton getInstance() {
        if (instance == null) {
            instance = new UserInfoSingleton();
        }
        return instance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void resetInstance() {
        // Cleared first, so old references stop seeing the phone.
        phone = null;
        synchronized (UserInfoSingleton.class) {
            instance = null;
        }
    }
}
