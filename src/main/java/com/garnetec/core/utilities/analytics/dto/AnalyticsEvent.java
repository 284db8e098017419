/*
 * Models one analytics hit as a Realm-stored object and turns it into a URL query string. Callers
 * fill it through chained setters; each writes one short-named field through its realmSet$
 * accessor and returns this. generateCompoundKey assigns a primary key not already stored, and
 * build serializes every non-null field by reflection. The constructor stamps createTime, which
 * generateLifeTime later subtracts from the current time to fill qt. The realmGet$/realmSet$ pairs
 * implement the proxy interface over the plain fields.
 */
package com.garnetec.core.utilities.analytics.dto;

import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.utilities.GarnetecLogger;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Date;
import java.util.UUID;

import javax.annotation.Nonnull;

public class AnalyticsEvent extends RealmObject
        implements com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxyInterface {
    /**
     * Realm skips these constants. Reflection reports static fields among the declared fields, so
     * build also skips them, and the fields they name, by comparing field names.
     */
    @Ignore
    public static final transient String PRIMARY_KEY_TITLE = "primaryKey";
    @Ignore
    public static final transient String CREATE_TIME_KEY_TITLE = "createTime";
    /**
     * Stays null until generateCompoundKey runs; build leaves it out of the query string.
     */
    @SuppressWarnings("CanBeFinal")
    @PrimaryKey
    private String primaryKey;
    /**
     * Primitive, so it is never null, and build emits it as v=0 even when setVersion was never
     * called.
     */
    private int v;
    private String tid;
    private String uid;
    private String cid;
    private String sr;
    private String an;
    private String av;
    private String ul;
    private String t;
    private String cd;
    private String cd1;
    private String cd2;
    private String cd4;
    private String cd5;
    private String cd6;
    private String sc;
    private String ec;
    private String ea;
    private String el;
    /**
     * ev and qt are Long objects, so build skips them while they are unset.
     */
    private Long ev;
    private Long qt;
    @SuppressWarnings("CanBeFinal")
    private Long createTime;

    /**
     * When the instance is a Realm proxy, its object context is injected before any field is
     * written; every new instance then gets createTime set to the current time in milliseconds.
     */
    public AnalyticsEvent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$createTime(new Date().getTime());
    }

    /**
     * Draws random UUIDs until DataBaseManager finds no stored AnalyticsEvent whose primaryKey
     * equals the draw, recursing once per collision.
     */
    public void generateCompoundKey() {
        String key = UUID.randomUUID().toString();

        if (DataBaseManager.getInstance().getObject(AnalyticsEvent.class, PRIMARY_KEY_TITLE, key) == null) {
            this.realmSet$primaryKey(key);
        } else {
            this.generateCompoundKey();
        }
    }

    /**
     * Produces name=value pairs joined by & with no leading question mark. Values go through
     * toString and URLEncoder with UTF-8, so ec set to "a b" becomes ec=a+b. Field order follows
     * getDeclaredFields, which promises no particular order.
     */
    @Nonnull
    public String build() {
        StringBuilder url = new StringBuilder();
        // Fields declared by the runtime class of this object, including the static constants.
        Field[] fields = this.getClass().getDeclaredFields();

        for (Field field : fields) {
            try {
                // Needed because the fields are private. A failure on one field is logged and only
                // that field is skipped.
                field.setAccessible(true);
                Object fieldValue = field.get(this);
                String fieldName = field.getName();
                // Nulls are dropped, so only set fields appear; the four name checks exclude the
                // key, the creation time and the two constants.
                if (fieldValue != null
                        && !fieldName.equals(PRIMARY_KEY_TITLE)
                        && !fieldName.equals(CREATE_TIME_KEY_TITLE)
                        && !fieldName.equals("PRIMARY_KEY_TITLE")
                        && !fieldName.equals("CREATE_TIME_KEY_TITLE")) {
                    url.append(fieldName).append("=").append(URLEncoder.encode(fieldValue.toString(), "UTF-8"));
                    url.append("&");
                }
            } catch (Exception exp) {
                GarnetecLogger.logError("AnalyticsEvent", exp);
            }
        }

        // Strips the trailing & left by the loop; the guard covers the case where no pair was
        // appended.
        if (url.length() > 0) {
            url.deleteCharAt(url.length() - 1);
        }

        return url.toString();
    }

    /**
     * Marks the hit as a screenview carrying sc=start and leaves the other fields as they are.
     */
    public AnalyticsEvent startNewSession() {
        this.setType(Types.screenview);
        this.realmSet$sc("start");

        return this;
    }

    /**
     * Stores the enum constant's name, so Types.event becomes t=event in build.
     */
    public AnalyticsEvent setType(Types type) {
        this.realmSet$t(type.toString());

        return this;
    }

    public AnalyticsEvent setVersion(int version) {
        this.realmSet$v(version);

        return this;
    }

    public AnalyticsEvent setTrackingId(String idValue) {
        this.realmSet$tid(idValue);

        return this;
    }

    public AnalyticsEvent setUserId(String idValue) {
        this.realmSet$uid(idValue);

        return this;
    }

    public AnalyticsEvent setInstallationId(String idValue) {
        this.realmSet$cid(idValue);

        return this;
    }

    public AnalyticsEvent setScreenResolution(String screenResolution) {
        this.realmSet$sr(screenResolution);

        return this;
    }

    public AnalyticsEvent setAppName(String appName) {
        this.realmSet$an(appName);

        return this;
    }

    public AnalyticsEvent setAppVersion(String execRelease) {
        this.realmSet$av(execRelease);

        return this;
    }

    public AnalyticsEvent setLanguage(String language) {
        this.realmSet$ul(language);

        return this;
    }

    public AnalyticsEvent setCustomDimension(String customDimension) {
        this.realmSet$cd(customDimension);

        return this;
    }

    public AnalyticsEvent setCustomDimension1(String customDimension1) {
        this.realmSet$cd1(customDimension1);

        return this;
    }

    public AnalyticsEvent setCustomDimension2(String customDimension2) {
        this.realmSet$cd2(customDimension2);

        return this;
    }

    public AnalyticsEvent setCustomDimension4(String customDimension4) {
        this.realmSet$cd4(customDimension4);

        return this;
    }

    public AnalyticsEvent setCustomDimension5(String customDimension5) {
        this.realmSet$cd5(customDimension5);

        return this;
    }

    public AnalyticsEvent setCustomDimension6(String customDimension6) {
        this.realmSet$cd6(customDimension6);

        return this;
    }

    public AnalyticsEvent setCategory(String category) {
        this.realmSet$ec(category);

        return this;
    }

    public AnalyticsEvent setAction(String action) {
        this.realmSet$ea(action);

        return this;
    }

    public AnalyticsEvent setLabel(String label) {
        this.realmSet$el(label);

        return this;
    }

    public AnalyticsEvent setValue(Long value) {
        this.realmSet$ev(value);

        return this;
    }

    /**
     * Returns the boxed value that generateLifeTime unboxes.
     */
    public Long getCreateTime() {
        return this.realmGet$createTime();
    }

    public String getPrimaryKey() {
        return this.realmGet$primaryKey();
    }

    /**
     * Sets qt to the milliseconds elapsed since construction and returns it; for example,
     * createTime 1000 and a current time of 4500 give qt 3500. Each call overwrites qt with a
     * fresh reading.
     */
    public long generateLifeTime() {
        long lifeTime = new Date().getTime() - this.getCreateTime();
        this.realmSet$qt(lifeTime);

        return this.realmGet$qt();
    }

    /**
     * Constant names are used verbatim as the t value, so renaming one changes the emitted string.
     */
    public enum Types {
        screenview,
        event,
    }

    /**
     * These accessors read and write the backing fields directly; every builder setter above goes
     * through them rather than assigning fields itself.
     */
    @Override
    public String realmGet$an() {
        return an;
    }

    @Override
    public void realmSet$an(String an) {
        this.an = an;
    }

    @Override
    public String realmGet$av() {
        return av;
    }

    @Override
    public void realmSet$av(String av) {
        this.av = av;
    }

    @Override
    public String realmGet$cd() {
        return cd;
    }

    @Override
    public void realmSet$cd(String cd) {
        this.cd = cd;
    }

    @Override
    public String realmGet$cd1() {
        return cd1;
    }

    @Override
    public void realmSet$cd1(String cd1) {
        this.cd1 = cd1;
    }

    @Override
    public String realmGet$cd2() {
        return cd2;
    }

    @Override
    public void realmSet$cd2(String cd2) {
        this.cd2 = cd2;
    }

    @Override
    public String realmGet$cd4() {
        return cd4;
    }

    @Override
    public void realmSet$cd4(String cd4) {
        this.cd4 = cd4;
    }

    @Override
    public String realmGet$cd5() {
        return cd5;
    }

    @Override
    public void realmSet$cd5(String cd5) {
        this.cd5 = cd5;
    }

    @Override
    public String realmGet$cd6() {
        return cd6;
    }

    @Override
    public void realmSet$cd6(String cd6) {
        this.cd6 = cd6;
    }

    @Override
    public String realmGet$cid() {
        return cid;
    }

    @Override
    public void realmSet$cid(String cid) {
        this.cid = cid;
    }

    /**
     * Within this class, only the constructor writes this value.
     */
    @Override
    public Long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String realmGet$ea() {
        return ea;
    }

    @Override
    public void realmSet$ea(String ea) {
        this.ea = ea;
    }

    @Override
    public String realmGet$ec() {
        return ec;
    }

    @Override
    public void realmSet$ec(String ec) {
        this.ec = ec;
    }

    @Override
    public String realmGet$el() {
        return el;
    }

    @Override
    public void realmSet$el(String el) {
        this.el = el;
    }

    @Override
    public Long realmGet$ev() {
        return ev;
    }

    @Override
    public void realmSet$ev(Long ev) {
        this.ev = ev;
    }

    /**
     * Holds the UUID string chosen by generateCompoundKey.
     */
    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public Long realmGet$qt() {
        return qt;
    }

    @Override
    public void realmSet$qt(Long qt) {
        this.qt = qt;
    }

    @Override
    public String realmGet$sc() {
        return sc;
    }

    @Override
    public void realmSet$sc(String sc) {
        this.sc = sc;
    }

    @Override
    public String realmGet$sr() {
        return sr;
    }

    @Override
    public void realmSet$sr(String sr) {
        this.sr = sr;
    }

    @Override
    public String realmGet$t() {
        return t;
    }

    @Override
    public void realmSet$t(String t) {
        this.t = t;
    }

    @Override
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String tid) {
        this.tid = tid;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$ul() {
        return ul;
    }

    @Override
    public void realmSet$ul(String ul) {
        this.ul = ul;
    }

    /**
     * build reads the field itself through reflection, not this accessor.
     */
    @Override
    public int realmGet$v() {
        return v;
    }

    @Override
    public void realmSet$v(int v) {
        this.v = v;
    }
}
