/*
 * Accessor pairs that Realm implements for a stored analytics event. Most fields are Strings;
 * createTime, ev and qt are nullable Longs, and v is a primitive int. Unlike most records here, it
 * has a primaryKey field and no compoundKey.
 */
package io.realm;

public interface com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface {
    public String realmGet$an();
    public String realmGet$av();
    public String realmGet$cd();
    public String realmGet$cd1();
    public String realmGet$cd2();
    public String realmGet$cd4();
    public String realmGet$cd5();
    public String realmGet$cd6();
    public String realmGet$cid();
    public Long realmGet$createTime();
    public String realmGet$ea();
    public String realmGet$ec();
    public String realmGet$el();
    public Long realmGet$ev();
    /**
     * The only key-named field in this interface; there is no compoundKey accessor to fall back
     * on.
     */
    public String realmGet$primaryKey();
    public Long realmGet$qt();
    public String realmGet$sc();
    public String realmGet$sr();
    public String realmGet$t();
    public String realmGet$tid();
    public String realmGet$uid();
    public String realmGet$ul();
    /**
     * v is a primitive int, so it can never be null and a new object reads it as 0 until set.
     */
    public int realmGet$v();
    public void realmSet$an(String value);
    public void realmSet$av(String value);
    public void realmSet$cd(String value);
    public void realmSet$cd1(String value);
    public void realmSet$cd2(String value);
    public void realmSet$cd4(String value);
    public void realmSet$cd5(String value);
    public void realmSet$cd6(String value);
    public void realmSet$cid(String value);
    public void realmSet$createTime(Long value);
    public void realmSet$ea(String value);
    public void realmSet$ec(String value);
    public void realmSet$el(String value);
    public void realmSet$ev(Long value);
    public void realmSet$primaryKey(String value);
    public void realmSet$qt(Long value);
    public void realmSet$sc(String value);
    public void realmSet$sr(String value);
    public void realmSet$t(String value);
    public void realmSet$tid(String value);
    public void realmSet$uid(String value);
    public void realmSet$ul(String value);
    public void realmSet$v(int value);
}
