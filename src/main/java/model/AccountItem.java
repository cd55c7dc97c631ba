package model;

/** A saved server address (DNS) the sign-in screen offers. */
public class AccountItem {

    public String name;
    public String url;

    public AccountItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
