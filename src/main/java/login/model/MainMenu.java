package login.model;

import androidx.annotation.DrawableRes;

/**
 * One entry of the side menu: the type the host switches on, its name and its icon.
 */
public class MainMenu {

    private int type;
    private String name;
    private int res;

    public MainMenu(int type, String name, @DrawableRes int res) {
        this.type = type;
        this.name = name;
        this.res = res;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @DrawableRes
    public int getRes() {
        return res;
    }
}
