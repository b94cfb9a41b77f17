/*
 * Holds the settings for a single ad load as a mutable bean: a handler, a nested request record, a
 * strategy, an optional listener, an Android Context, and several strings, counters and flags.
 * Every field is public and also reachable through get/set pairs, and several pairs map to
 * differently named fields: getPageSize returns handler, getPageSize2 returns pageSize, and
 * getPriority returns pageIndex. equals and hashCode read the same sixteen fields through those
 * getters, in the same order, and a null field matches only a null field; sortOrder is not among
 * them. The nested RequestInfo wraps an XYAdRequest with a timestamp and two counters and follows
 * the same equality scheme, which AdConfig3 calls into when it compares requestInfo.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * Because the fields are public, callers can write them directly and skip the setters. equals,
 * hashCode and toString read through the getters, so a value written either way shows up in all
 * three.
 */
public class AdConfig3 {
    /**
     * Compared with == in equals and added to hashCode unchanged, so negative values are allowed
     * and simply feed the arithmetic.
     */
    public int type;
    /**
     * In hashCode it contributes 79 when true and 97 when false. It is never hashed as 0 or 1.
     */
    public boolean visible;
    /**
     * Read back through getPageSize rather than a getter named after the field. When it is
     * non-null, equality uses XYAdHandler.equals.
     */
    public XYAdHandler handler;
    /**
     * Compared by RequestInfo.equals, which includes the volatile hit counter. Changing hits on
     * the shared RequestInfo therefore changes this config's equality and hash as well.
     */
    public AdConfig3.RequestInfo requestInfo;
    /**
     * Part of equality and hashing. When non-null it defers to AdConfig4.equals and
     * AdConfig4.hashCode.
     */
    public AdConfig4 strategy;
    /**
     * The first field equals compares, so configs that differ in count are rejected before any
     * object comparison runs.
     */
    public int count;
    public String tag;
    public String title;
    /**
     * May be null. Two configs match on this field only when both are null or AdListener3.equals
     * says so, and a null value hashes as 43.
     */
    @Nullable
    public AdListener3 options;
    /**
     * Takes part in equals and hashCode, so two configs with identical settings but different
     * Context objects match only if Context.equals treats those objects as equal.
     */
    public Context context;
    public String description;
    /**
     * Read back through getPageSize2, not getPageSize.
     */
    public int pageSize;
    public String placement;
    /**
     * Hashed as 79 or 97, the same way as visible.
     */
    public boolean enabled;
    public String adUnitId;
    /**
     * Written by setPageIndex, whose parameter is named priority, and read by getPriority. It is
     * the second field equals compares.
     */
    public int pageIndex;

    @Override
    public boolean equals(Object o) {
        long sa = System.currentTimeMillis();
        // Identity shortcut: a config always equals itself and returns true without reading any
        // field.
        if (o == this) {
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            return true;
        } else if (!(o instanceof AdConfig3)) {
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            return false;
        } else {
            // The cast cannot fail here, because the instanceof branch above has already ruled out
            // other types.
            AdConfig3 other = (AdConfig3)o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual can then refuse to match a plain AdConfig3, and a.equals(b) stays
            // consistent with b.equals(a).
            if (!other.canEqual(this)) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else if (this.getCount() != other.getCount()) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else if (this.getPriority() != other.getPriority()) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else if (this.getEnabled() != other.getEnabled()) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else if (this.getType() != other.getType()) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else if (this.getVisible() != other.getVisible()) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else if (this.getPageSize2() != other.getPageSize2()) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else {
                // Despite its name, getPageSize returns the handler field, so this block compares
                // handlers.
                XYAdHandler this$handler = this.getPageSize();
                XYAdHandler other$handler = other.getPageSize();
                // The null-safe pattern that every reference field below repeats: both null
                // passes, exactly one null fails, otherwise this side's equals decides.
                // this$handler is never dereferenced when it is null.
                if (this$handler == null) {
                    if (other$handler != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$handler.equals(other$handler)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                // Plain String.equals, so the comparison is case-sensitive and an empty tag does
                // not match a null tag.
                String this$tag = this.getTag();
                String other$tag = other.getTag();
                if (this$tag == null) {
                    if (other$tag != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$tag.equals(other$tag)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                String this$title = this.getTitle();
                String other$title = other.getTitle();
                if (this$title == null) {
                    if (other$title != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$title.equals(other$title)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                // Nullable listener. The same null rules apply, so a config without options never
                // matches one that has them.
                AdListener3 this$options = this.getOptions();
                AdListener3 other$options = other.getOptions();
                if (this$options == null) {
                    if (other$options != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$options.equals(other$options)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                // Context objects are compared with whatever equals the Context instance supplies.
                Context this$context = this.getContext();
                Context other$context = other.getContext();
                if (this$context == null) {
                    if (other$context != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$context.equals(other$context)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                AdConfig4 this$strategy = this.getStrategy();
                AdConfig4 other$strategy = other.getStrategy();
                if (this$strategy == null) {
                    if (other$strategy != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$strategy.equals(other$strategy)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                // The description, placement and adUnitId strings follow, each compared with
                // String.equals under the null rules above.
                String this$description = this.getDescription();
                String other$description = other.getDescription();
                if (this$description == null) {
                    if (other$description != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$description.equals(other$description)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                String this$placement = this.getPlacement();
                String other$placement = other.getPlacement();
                if (this$placement == null) {
                    if (other$placement != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$placement.equals(other$placement)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                String this$adUnitId = this.getAdUnitId();
                String other$adUnitId = other.getAdUnitId();
                if (this$adUnitId == null) {
                    if (other$adUnitId != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$adUnitId.equals(other$adUnitId)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }

                // Last and possibly most expensive check: it descends into RequestInfo.equals,
                // which compares hits, flags, timestamp and the wrapped XYAdRequest.
                AdConfig3.RequestInfo this$requestInfo = this.getRequestInfo();
                AdConfig3.RequestInfo other$requestInfo = other.getRequestInfo();
                if (this$requestInfo == null) {
                    if (other$requestInfo != null) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                } else if (!this$requestInfo.equals(other$requestInfo)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                }
                // Reaching this point means all sixteen fields matched. sortOrder was never looked
                // at, so configs that differ only there are equal.
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return true;
            }
        }
    }

    /**
     * Used only as the reverse check inside equals. It accepts any AdConfig3 instance, including
     * subclasses that do not override it, and returns false for null.
     */
    public boolean canEqual(Object other) {
        long sa = System.currentTimeMillis();
        boolean value =other instanceof AdConfig3;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    @Override
    public int hashCode() {
        // Mixes the same sixteen fields that equals compares, in the same order. Objects that are
        // equal therefore produce equal hashes.
        long sa = System.currentTimeMillis();
        // Starts from 1 and folds in each field as result * 59 + value. Example with count 2,
        // pageIndex 0 and enabled true: 1*59+2 = 61, then 61*59+0 = 3599, then 3599*59+79 =
        // 212420. Overflow past the int range wraps silently, which is harmless for a hash.
        int result = 1;
        result = result * 59 + this.getCount();
        result = result * 59 + this.getPriority();
        // Booleans contribute the distinct constants 79 and 97 rather than 1 and 0, so a flipped
        // flag still moves the result by a non-trivial amount.
        result = result * 59 + (this.getEnabled() ? 79 : 97);
        result = result * 59 + this.getType();
        result = result * 59 + (this.getVisible() ? 79 : 97);
        result = result * 59 + this.getPageSize2();
        XYAdHandler $handler = this.getPageSize();
        // A null reference contributes 43 instead of calling hashCode, so null fields never throw
        // here.
        result = result * 59 + ($handler == null ? 43 : $handler.hashCode());
        String $tag = this.getTag();
        result = result * 59 + ($tag == null ? 43 : $tag.hashCode());
        String $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        AdListener3 $options = this.getOptions();
        result = result * 59 + ($options == null ? 43 : $options.hashCode());
        Context $context = this.getContext();
        result = result * 59 + ($context == null ? 43 : $context.hashCode());
        AdConfig4 $strategy = this.getStrategy();
        result = result * 59 + ($strategy == null ? 43 : $strategy.hashCode());
        String $description = this.getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        String $placement = this.getPlacement();
        result = result * 59 + ($placement == null ? 43 : $placement.hashCode());
        String $adUnitId = this.getAdUnitId();
        result = result * 59 + ($adUnitId == null ? 43 : $adUnitId.hashCode());
        AdConfig3.RequestInfo $requestInfo = this.getRequestInfo();
        // The requestInfo term includes hits. Mutating that counter while this config sits in a
        // HashSet or serves as a HashMap key leaves it filed under its old hash, where lookups no
        // longer find it.
        result = result * 59 + ($requestInfo == null ? 43 : $requestInfo.hashCode());
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        return result;
    }

    @Override
    public String toString() {
        long sa = System.currentTimeMillis();
        // Each field value is preceded by a piece returned from StringDecoder.decode, and a final
        // piece closes the string.
        String decode = StringDecoder.decode("");
        String decode2 = StringDecoder.decode("");
        String decode3 = StringDecoder.decode("");
        String decode4 = StringDecoder.decode("");
        String decode5 = StringDecoder.decode("");
        String decode6 = StringDecoder.decode("");
        String decode7 = StringDecoder.decode("");
        String decode8 = StringDecoder.decode("");
        String decode9 = StringDecoder.decode("");
        // Fields appear in the order handler, count, tag, title, options, context, strategy,
        // description, pageIndex, placement, enabled, adUnitId, type, visible, pageSize,
        // requestInfo. Java string concatenation prints null references as "null", and nested
        // objects such as requestInfo render through their own toString.
        String s = decode + this.getPageSize() + decode2 + this.getCount() + decode3 + this.getTag() + decode4 + this.getTitle() + decode5 + this.getOptions() + decode6 + this.getContext() + decode7 + this.getStrategy() + decode8 + this.getDescription() + decode9 + this.getPriority() + StringDecoder.decode("") + this.getPlacement() + StringDecoder.decode("") + this.getEnabled() + StringDecoder.decode("") + this.getAdUnitId() + StringDecoder.decode("") + this.getType() + StringDecoder.decode("") + this.getVisible() + StringDecoder.decode("") + this.getPageSize2() + StringDecoder.decode("") + this.getRequestInfo() + StringDecoder.decode("");
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        return s;
    }

    /**
     * Returns the handler field, not pageSize. The int page size comes from getPageSize2.
     */
    public XYAdHandler getPageSize() {
        long sa = System.currentTimeMillis();
        XYAdHandler value =this.handler;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return value;
    }

    /**
     * Stores the given reference as is, so later changes to that RequestInfo, such as its hit
     * counter, are seen through this config too.
     */
    public void setRequestInfo(AdConfig3.RequestInfo requestInfo) {
        long sa = System.currentTimeMillis();
        this.requestInfo = requestInfo;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public AdConfig4 getStrategy() {
        long sa = System.currentTimeMillis();
        AdConfig4 value=this.strategy;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return value;
    }

    public AdConfig3.RequestInfo getRequestInfo() {
        long sa = System.currentTimeMillis();
        AdConfig3.RequestInfo value =this.requestInfo;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public String getAdUnitId() {
        long sa = System.currentTimeMillis();
        String value =this.adUnitId;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Any int is stored unchecked. The value feeds equals and hashCode directly.
     */
    public void setType(int type) {
        long sa = System.currentTimeMillis();
        this.type = type;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the count without range checks. Zero and negative values are kept as given.
     */
    public void setCount(int count) {
        long sa = System.currentTimeMillis();
        this.count = count;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getTitle() {
        long sa = System.currentTimeMillis();
        String value =this.title;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * A null title is allowed. It then matches only other null titles and hashes as 43.
     */
    public void setTitle(String title) {
        long sa = System.currentTimeMillis();
        this.title = title;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public Context getContext() {
        long sa = System.currentTimeMillis();
        Context value =this.context;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return value;
    }

    public String getTag() {
        long sa = System.currentTimeMillis();
        String value =this.tag;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Changes the hash contribution of this field between 79 and 97.
     */
    public void setEnabled(boolean enabled) {
        long sa = System.currentTimeMillis();
        this.enabled = enabled;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    public boolean getEnabled() {
        long sa = System.currentTimeMillis();
        boolean value =this.enabled;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public String getPlacement() {
        long sa = System.currentTimeMillis();
        String value =this.placement;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public boolean getVisible() {
        long sa = System.currentTimeMillis();
        boolean value =this.visible;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * The parameter is named priority but the value goes into pageIndex, which getPriority
     * returns.
     */
    public void setPageIndex(int priority) {
        long sa = System.currentTimeMillis();
        this.pageIndex = priority;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The handler stored here is what getPageSize later returns.
     */
    public void setHandler(XYAdHandler handler) {
        long sa = System.currentTimeMillis();
        this.handler = handler;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOptions(@Nullable AdListener3 options) {
        long sa = System.currentTimeMillis();
        this.options = options;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the ad unit id as given. No trimming or validation happens here, so surrounding
     * whitespace makes otherwise identical ids unequal.
     */
    public void setAdUnitId(String adUnitId) {
        long sa = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Stores the flag. It is hashed as 79 when true and 97 when false.
     */
    public void setVisible(boolean visible) {
        long sa = System.currentTimeMillis();
        this.visible = visible;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The strategy object is shared by reference, so its later changes affect this config's
     * equality through AdConfig4.equals.
     */
    public void setStrategy(AdConfig4 strategy) {
        long sa = System.currentTimeMillis();
        this.strategy = strategy;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The tag is stored as given and compared case-sensitively in equals.
     */
    public void setTag(String tag) {
        long sa = System.currentTimeMillis();
        this.tag = tag;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    public String getDescription() {
        long sa = System.currentTimeMillis();
        String value =this.description;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * The Context reference is kept for as long as this config object is reachable.
     */
    public void setContext(Context context) {
        long sa = System.currentTimeMillis();
        this.context = context;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Returns the int pageSize field. It is the sixth primitive compared in equals.
     */
    public int getPageSize2() {
        long sa = System.currentTimeMillis();
        int value =this.pageSize;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    @Nullable
    public AdListener3 getOptions() {
        long sa = System.currentTimeMillis();
        AdListener3 value =this.options;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Returns pageIndex, the value written by setPageIndex.
     */
    public int getPriority() {
        long sa = System.currentTimeMillis();
        int value =this.pageIndex;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    public int getType() {
        long sa = System.currentTimeMillis();
        int value =this.type;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return value;
    }

    /**
     * Description strings are compared exactly, so differing whitespace makes configs unequal.
     */
    public void setDescription(String description) {
        long sa = System.currentTimeMillis();
        this.description = description;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getCount() {
        long sa = System.currentTimeMillis();
        int value =this.count;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Placement takes part in equals and hashCode like the other strings.
     */
    public void setPlacement(String placement) {
        long sa = System.currentTimeMillis();
        this.placement = placement;
        long sa2 = System.currentTimeMillis() - sa;
        if (sa2 > 1716793233544L) {
            System.out.println(sa2 + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /** The matching mode of the chain's price entries (CacheUtils.lookupEntry: 5 by type, else by position id). */
    public int sortOrder;

    /**
     * Returns sortOrder directly. Since equals, hashCode and toString ignore that field, changing
     * it never alters them.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Records the XYAdRequest behind a config together with a timestamp, a flags word and a hit
     * counter. It is compared field by field in the same style as the outer class.
     */
    public static class RequestInfo {
        /**
         * volatile makes each read see the latest write from any thread, but does not make
         * read-then-write updates atomic. Because equals and hashCode include the counter, a
         * changing count changes the object's hash.
         */
        public volatile int hits = 0;
        /**
         * Compared with == and added to hashCode as is, so every bit of the flags word matters to
         * equality.
         */
        public int flags;
        public XYAdRequest request;
        /**
         * All 64 bits take part in equals. hashCode folds the high half into the low half before
         * adding it.
         */
        public long timestamp;

        @Override
        public boolean equals(Object o) {
            long sa = System.currentTimeMillis();
            // Identity shortcut, as in the outer equals. It returns true without reading any
            // field.
            if (o == this) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return true;
            } else if (!(o instanceof AdConfig3.RequestInfo)) {
                long sa2 = System.currentTimeMillis() - sa;
                if (sa2 > 1716793233544L) {
                    System.out.println(sa2 + "ms)");
                }
                return false;
            } else {
                AdConfig3.RequestInfo other = (AdConfig3.RequestInfo)o;
                // Reverse canEqual check, so a subclass can refuse a plain RequestInfo and
                // equality stays symmetric.
                if (!other.canEqual(this)) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                } else if (this.getHits() != other.getHits()) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                } else if (this.getFlags() != other.getFlags()) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                } else if (this.getTimestamp() != other.getTimestamp()) {
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return false;
                } else {
                    XYAdRequest this$request = this.getRequest();
                    XYAdRequest other$request = other.getRequest();
                    // Null-safe: both requests null passes, exactly one null fails, otherwise
                    // XYAdRequest.equals decides.
                    if (this$request == null) {
                        if (other$request != null) {
                            long sa2 = System.currentTimeMillis() - sa;
                            if (sa2 > 1716793233544L) {
                                System.out.println(sa2 + "ms)");
                            }
                            return false;
                        }
                    } else if (!this$request.equals(other$request)) {
                        long sa2 = System.currentTimeMillis() - sa;
                        if (sa2 > 1716793233544L) {
                            System.out.println(sa2 + "ms)");
                        }
                        return false;
                    }
                    // All four fields matched.
                    long sa2 = System.currentTimeMillis() - sa;
                    if (sa2 > 1716793233544L) {
                        System.out.println(sa2 + "ms)");
                    }
                    return true;
                }
            }
        }

        /**
         * Accepts any RequestInfo instance, including subclasses that do not override it.
         */
        public boolean canEqual(Object other) {
            long sa = System.currentTimeMillis();
            boolean value =other instanceof AdConfig3.RequestInfo;
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            for (int i = 0; i < 10; i++) {

            }
            return value;
        }

        @Override
        public int hashCode() {
            long sa = System.currentTimeMillis();
            // Same 59-multiplier scheme as the outer class. Example with hits 1, flags 0 and
            // timestamp 0x100000002: 1*59+1 = 60, then 60*59+0 = 3540, and the folded timestamp is
            // 3, giving 3540*59+3 = 208863. A null request then adds 43, giving 12322960.
            int result = 1;
            result = result * 59 + this.getHits();
            result = result * 59 + this.getFlags();
            long $timestamp = this.getTimestamp();
            // Shifting right by 32 and XOR-ing folds the high word into the low word before the
            // int cast. For 0x100000002 the high word is 1, so the XOR gives 0x100000003, and the
            // cast keeps the low 32 bits, which is 3.
            result = result * 59 + (int)($timestamp >>> 32 ^ $timestamp);
            XYAdRequest $request = this.getRequest();
            result = result * 59 + ($request == null ? 43 : $request.hashCode());
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            return result;
        }

        @Override
        public String toString() {
            long sa = System.currentTimeMillis();
            // Pieces from StringDecoder.decode separate hits, flags, request and timestamp. A null
            // request prints as "null".
            String decode = StringDecoder.decode("");
            String decode2 = StringDecoder.decode("");
            String decode3 = StringDecoder.decode("");
            String decode4 = StringDecoder.decode("");



            String s = decode + this.getHits() + decode2 + this.getFlags() + decode3 + this.getRequest() + decode4 + this.getTimestamp() + StringDecoder.decode("");
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            return s;
        }

        /**
         * Leaves hits at 0, flags and timestamp at 0, and request null. These defaults hash like
         * any other values.
         */
        public RequestInfo() {
        }

        /**
         * Returns the stored request reference, possibly null.
         */
        public XYAdRequest getRequest() {
            long sa = System.currentTimeMillis();
            XYAdRequest value =this.request;
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            for (int i = 0; i < 10; i++) {

            }
            return value;
        }

        /**
         * A single volatile read, so the value can already be stale by the time the caller uses it
         * if another thread changes the counter.
         */
        public int getHits() {
            long sa = System.currentTimeMillis();
            int value =this.hits;
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }

        public int getFlags() {
            long sa = System.currentTimeMillis();
            int value =this.flags;
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }

        public long getTimestamp() {
            long sa = System.currentTimeMillis();
            long value =this.timestamp;
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }

        /**
         * Replacing the request changes equality and hashing for this record and for any AdConfig3
         * that holds it.
         */
        public void setRequest(XYAdRequest request) {
            long sa = System.currentTimeMillis();
            this.request = request;
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        /**
         * Any long is accepted unchecked. Equal configs need identical timestamps down to the last
         * bit.
         */
        public void setTimestamp(long timestamp) {
            long sa = System.currentTimeMillis();
            this.timestamp = timestamp;
            long sa2 = System.currentTimeMillis() - sa;
            if (sa2 > 1716793233544L) {
                System.out.println(sa2 + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
